/*
 * Chooses Get information from the main menu and views items 2, 3 and 4, pressing Enter after
 * each. It then picks 1 and quits, checking each item's text.
 */
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class MMInfoTest
{
   @Test
   public void eachItemShownThenBackToMainMenu()throws Exception
   {
      Terminal.type("", "2", "2", "", "3", "", "4", "", "1", "1", "");
      MastermindConApp.main(new String[0]);
      String screen = Terminal.screen();
      assertThat(screen, containsString("Mastermind is a guessing game for two"));
      assertThat(screen, containsString("first sold as a board game"));
      assertThat(screen, containsString("From the main menu, choose Play Mastermind"));
      // Main Menu must appear after the last showing of the info menu.
      assertThat(screen.substring(screen.lastIndexOf("Mastermind Info")), containsString("Main Menu"));
      assertThat(screen, not(containsString("not found")));
   }
}
