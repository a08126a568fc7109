/*
 * Runs MastermindConApp.main on scripted input and checks the screen, once quitting straight away
 * and once giving three unusable menu choices.
 */
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class MastermindConAppTest
{
   @Test
   public void bannerMainMenuAndQuit()throws Exception
   {
      Terminal.type("", "1", "");
      MastermindConApp.main(new String[0]);
      String screen = Terminal.screen();
      assertThat(screen, containsString("M A S T E R M I N D"));
      assertThat(screen, containsString("Press Enter to continue ..."));
      assertThat(screen, containsString("Main Menu"));
      assertThat(screen, containsString("1. Quit"));
      assertThat(screen, containsString("2. Get information"));
      assertThat(screen, containsString("3. Play Mastermind"));
      assertThat(screen, containsString("Program now terminating."));
   }

   @Test
   public void threeBadChoicesEndTheProgram()throws Exception
   {
      // Menu.getChoice turns the empty line and "word" into 0, and 7 is above the three options.
      // The third response therefore makes it return -1.
      Terminal.type("", "", "word", "7", "");
      MastermindConApp.main(new String[0]);
      String screen = Terminal.screen();
      // The prompts run together because typed lines are not echoed to the screen.
      assertThat(screen, containsString("Invalid response. Please try again: Sorry!  Invalid response. Please try again: "));
      assertThat(screen, containsString("Only three attempts to enter a valid choice are permitted."));
      assertThat(screen, containsString("Program now terminating."));
      assertThat(screen, not(containsString("Mastermind Info")));
   }
}
