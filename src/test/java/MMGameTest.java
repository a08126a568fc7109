/*
 * Plays whole games through MastermindConApp.main on scripted Terminal input and checks the
 * captured screen. In the codebreaker test the codes and guesses are typed. In the codemaker test
 * Terminal.reply scores the computer's guesses with the score helper until the first game is won.
 */
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class MMGameTest
{
   @Test
   public void youBeTheCodebreaker()throws Exception
   {
      // Lines are read in order: "99" and "1203" are both refused before "1312" becomes guess #1,
      // which scores 13 against 1123.
      Terminal.type("", "3", "2", "", "1123", "", "99", "1203", "1312", "1123", "",
                    "2", "1123", "", "8888", "8888", "8888", "8888", "8888",
                    "8888", "8888", "8888", "8888", "8888", "",
                    "1", "2", "", "1239", "", "1", "1", "");
      MastermindConApp.main(new String[0]);
      String screen = Terminal.screen();
      assertThat(screen, containsString("The computer holds a secret code"));
      assertThat(screen, containsString("First guess? \nSorry!  Invalid response. Please try again: "
                                      + "Sorry!  Invalid response. Please try again: \nGuess  #1 is 1312   Score is 13"));
      assertThat(screen, containsString("Congratulations! Victory in 2 guesses."));
      // No 8888 guess shares a digit with 1123, so each one scores 00.
      assertThat(screen, containsString("Guess  #9 is 8888   Score is 00"));
      assertThat(screen, containsString("here's the secret code: 1123"));
      assertThat(screen, containsString("Error: Bad Random Code"));
      assertThat(screen, not(containsString("not found")));
   }

   @Test
   public void youBeTheCodemaker()throws Exception
   {
      String secret = "3164";
      // type resets reply, so reply must be set after this call. The guess is the four characters
      // before the 25-character ". Please enter my score: " tail, so 4444 against 3164 is answered
      // 10.
      Terminal.type("", "3", "3", "", "4444", "", "", "2", "",
                    "1111", "", "41", "31", "00", "00", "00", "00", "00", "00", "00", "00", "",
                    "1", "1", "");
      // every score is answered truly until the computer has found the secret
      Terminal.reply = screen -> screen.endsWith("Please enter my score: ") && !screen.contains("Congratulations")
                                 ? score(secret, screen.substring(screen.length() - 29, screen.length() - 25))
                                 : null;
      MastermindConApp.main(new String[0]);
      String screen = Terminal.screen();
      assertThat(screen, containsString("Write down a secret code"));
      assertThat(screen, containsString("My guess  #1 is: 4444."));
      assertThat(screen, containsString("is: 3164. Please enter my score: \nCongratulations to me! I guessed correctly in "));
      // Once the first game is won, the queued 41 and 31 are both refused for 1111, and 00 is then
      // taken.
      assertThat(screen, containsString("1111. Please enter my score: \nSorry! Invalid response. Please try again: \n"
                                      + "Sorry! Invalid response. Please try again: \nMy guess  #2 is: 2222."));
      assertThat(screen, containsString("My guess  #8 is: 8888."));
      assertThat(screen, containsString("the scores you gave can't all be right"));
      assertThat(screen, not(containsString("not found")));
   }

   /**
    * Counts exact matches, then adds, for each digit 1 to 8, the smaller of its counts in the two
    * codes. The result is the exact count followed by the shared count minus the exact count. For
    * example, 1312 against 1123 gives 1 and 4 - 1, so "13".
    */
   private static String score(String secret, String guess)
   {
      int exact = 0, colors = 0;
      for(int i = 0; i < 4; i++) if(secret.charAt(i) == guess.charAt(i)) exact++;
      for(char c = '1'; c <= '8'; c++)
         colors += Math.min(secret.length() - secret.replace("" + c, "").length(),
                            guess.length() - guess.replace("" + c, "").length());
      return "" + exact + (colors - exact);
   }
}
