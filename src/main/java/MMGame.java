/*
 * Runs both Mastermind roles at the console. In one, the program hides a four-digit code made of
 * the digits 1 to 8 and scores the user's guesses. In the other, the user hides a code and the
 * program searches for it using the scores the user types in. Scores are two-digit numbers: the
 * tens digit counts right digits in the right place and the units digit counts right digits in the
 * wrong place, so 40 means solved. Most state sits in static fields, so flags and counters set by
 * one method (randOK, guessOK, scoreOK, guessCount, randomCode) are read by the next, and
 * getRandomCode must run before randomCode is read.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class MMGame
{
   private static BufferedReader keyboard = new BufferedReader(new InputStreamReader(System.in));
   private static      PrintWriter screen = new PrintWriter(System.out, true);
   // I will use autoflush to get instant turnaround from PrintWriter
   private static final int  CODE_SIZE = 4,              // symbolic constants avoid literals
                             NUM_COLORS = 8,
                             MAX_SCORE = 10 * CODE_SIZE,
                             MAX_GUESSES = 10,
                             MAX_RESPONSES = 3;
   /**
    * randomCode holds the latest code from getRandomCode, which is copied into secretCode for the
    * codebreaker game or into guesses[0] for the codemaker game; guess holds the user's latest
    * valid guess.
    */
   private static StringBuffer   randomCode,
                                 secretCode,
                                 guess;
   /**
    * randOK tells whether getRandomCode produced a usable code; guessOK tells whether getUserGuess
    * ended with a valid guess rather than three bad entries.
    */
   private static boolean        randOK,
                                 guessOK;
   /**
    * guessCount is the number of guesses made so far in the current game, so in codemaker mode
    * guesses[guessCount-1] and scores[guessCount-1] describe the most recent guess.
    */
   private static int guessCount,
                      scoreOfMostRecentGuess;
   /**
    * Unlike the fields around it this one belongs to the instance; getUserScore sets it when the
    * user reports 40, and the search loop and userMakesComputerBreaks read it.
    */
   boolean secretCodeFound;
   /**
    * The highest, middle and lowest codes in the counting order used by increment and decrement;
    * the search turns back at MAX_CODE and MIN_CODE, and MID_CODE decides which way it first
    * moves.
    */
   private static final String  MAX_CODE = "8888",       // for userMakesComputerBreaks
                                MID_CODE = "4444",
                                MIN_CODE = "1111";
   /**
    * One slot per computer guess, since MAX_SCORES equals MAX_GUESSES.
    */
   private static final int MAX_SCORES =  10;            // for userMakesComputerBreaks
   /**
    * okToOffer says the last candidate from getNextCandidate agrees with every score so far;
    * scoreOK says getUserScore got a valid score within three tries.
    */
   private static boolean    okToOffer,                  // for userMakesComputerBreaks
                             scoreOK;
   /**
    * True when getRandomCode generated the code, false when the user typed it; it only chooses
    * which message is printed.
    */
   private static boolean  trulyRandom;
   private static void pause()throws IOException
   {
      screen.print("Press Enter to continue ... ");      // prompt user for input
      screen.flush();                                    // prompt might otherwise remain buffered
      String junk = keyboard.readLine();                 // just wait until user hits Enter
   }
   /**
    * scores[k] is the user's score for guesses[k], e.g. 21 for two exact digits and one misplaced.
    */
   private static int            scores[] = new int[MAX_SCORES];
   private static StringBuffer   guesses[] = new StringBuffer[MAX_SCORES];
   /**
    * numEndPointsSeen counts how often the search has reached 1111 or 8888; direction is +1 to
    * count up or -1 to count down.
    */
   private static int numEndPointsSeen, direction;
   /**
    * Loops on the Play Menu until option 1 or -1; option 1 has no case and just ends the loop,
    * while -1 prints a message first.
    */
   public void play()throws IOException                             
   {
      Menu playMenu = new Menu("Play Menu");
      playMenu.addOption("Return to Main Menu");
      playMenu.addOption("You be the Codebreaker");
      playMenu.addOption("You be the Codemaker");
      int userChoice;
      do                                                 // command processor loop
      {
         playMenu.display();
         userChoice = playMenu.getChoice();
         switch (userChoice)
         {
            case  2:  computerMakesUserBreaks(); break;
            case  3:  userMakesComputerBreaks(); break;
            case -1:
               screen.println("\nNow returning to main menu.\n");
               pause();
        }
      } while ((userChoice != 1) && (userChoice != -1));
   }
   /**
    * Plays codebreaker rounds: each round takes a secret code, then reads and scores guesses until
    * a score of 40 or ten guesses. The outer loop is left only through one of the returns: when
    * the user picks anything but option 2 after a round, or when the code or a guess could not be
    * read.
    */
   private void computerMakesUserBreaks()throws IOException
   {
      Menu codebreakerMenu = new Menu("Codebreaker Menu");
      codebreakerMenu.addOption("Return to Play Menu");
      codebreakerMenu.addOption("Play Codebreaker again");
      MMInfo.mmText.displayItem("CodebreakerRules");
      boolean playAgain = true;
      do
      {
         // Reset each round so the ten-guess limit and the first-guess prompt in getUserGuess
         // start afresh.
         guessCount = 0;
         getRandomCode();
         if(randOK)
         {
            secretCode = new StringBuffer(randomCode.toString());
            if(trulyRandom) screen.println("OK, you've generated a random secret code.");
            else screen.println("OK, we'll use the \"random\" code you've supplied.");
            pause();
            do
            {
               getUserGuess();
               if(!guessOK) { screen.println("Returning to Play Menu"); pause(); return; }
               scoreOfMostRecentGuess = score(secretCode,guess);
            } while(scoreOfMostRecentGuess != MAX_SCORE && guessCount != MAX_GUESSES);
            if(scoreOfMostRecentGuess == MAX_SCORE)
            {
               if(guessCount != 1) screen.println();
               screen.println("Congratulations! Victory in " + guessCount +
                              (guessCount == 1 ? " guess." : " guesses."));
               pause();
            }
            else if(guessCount == MAX_GUESSES)
            {
               screen.println("Sorry, you've used up all your guesses,"
                            + " but here's the secret code: " + secretCode);
               pause();
            }
            codebreakerMenu.display();
            int userChoice = codebreakerMenu.getChoice();
            if(userChoice == -1) { screen.println("Returning to Play Menu"); pause(); return; }
            else if(userChoice != 2) return;
         }
         else
         {
            screen.println("\nError: Bad Random Code");
            screen.println("Returning to Play Menu");
            pause();
            return;
         }
      } while(playAgain==true);
   }
   /**
    * Prompts for a guess, showing the previous guess and its score after the first, and reads up
    * to three lines until one passes codeValid; guessCount rises only for a valid guess, and
    * guessOK tells the caller how it ended.
    */
   private void getUserGuess()throws IOException
   {
      String in;
      int tries = 0;
      // On later guesses the score is printed as the tens digit followed by the units digit, so a
      // score of 3 (no exact, three misplaced) shows as 03 and 21 as 21.
      if(guessCount == 0) { screen.print("\nSecret code is ****                   First guess? "); screen.flush(); }
      else { screen.print("Guess  #"+guessCount+" is "+guess+"   Score is "+/*tens */(scoreOfMostRecentGuess/10)+/*units*/scoreOfMostRecentGuess%10 +"        Next guess? "); screen.flush(); }
      do
      {
         in = keyboard.readLine();
         tries++;
         if(guessCount == 0 && tries == 1) screen.println();
         guessOK = codeValid(new StringBuffer(in));
         if(guessOK) { guess = new StringBuffer(); guess.append(in); }
         else if(tries < MAX_RESPONSES)
         {
            if(guessCount > 0 && tries == 1) screen.println();
            screen.print("Sorry!  Invalid response. Please try again: "); screen.flush();
         }
      } while(!guessOK && tries != MAX_RESPONSES);
      if(guessOK) { guessCount++; if(tries > 1) { screen.println(); } }
      else if(tries == MAX_RESPONSES)
      {
         screen.println("Error: Too Many Bad Guesses\n"
                      + "Only three attempts to enter a valid guess are permitted.");
         pause();
      }
   }
   /**
    * Reads a code from the user, or makes one at random when the line is empty; sets randomCode,
    * randOK and trulyRandom, and leaves randomCode as it was when a typed code fails codeValid.
    */
   private void getRandomCode()throws IOException
   {
      MMInfo.mmText.displayItem("RandomCodeEntryOrGenerationRules");
      screen.print("\nEnter the \"random\" code here, or just press Enter to generate one: ");
      screen.flush();
      String in = keyboard.readLine();
      if(in.equals(""))
      {
         char codeChars[] = {'1','2','3','4','5','6','7','8'};
         // The placeholder only fixes the length; every position is overwritten below.
         randomCode = new StringBuffer("xxxx");
         int digit;
         for(int i = 0; i < CODE_SIZE; i++)
         {
         // 10*NUM_COLORS*Math.random() lies in [0, 80); truncating and dividing by 10 gives 0 to
         // 7, an index into codeChars, e.g. 0.53 gives 42.4, then 42, then 4, which picks '5'.
         digit = (int)(10*NUM_COLORS*Math.random()) / 10;
         randomCode.setCharAt(i, codeChars[digit]);
         }
         randOK = true;
         trulyRandom = true;
      }
      else
      {
         randOK = codeValid(new StringBuffer(in));
         if(randOK) randomCode = new StringBuffer(in);
         trulyRandom = false;
      }
   }
   /**
    * Returns 10 times the exact matches plus the digits that match only elsewhere. Example: secret
    * 1123 and guess 1312 have one exact match (the leading 1) and colour matches
    * min(2,2)+min(1,1)+min(1,1)=4, giving 10*1 + (4-1) = 13. Both arguments need at least
    * CODE_SIZE characters, and swapping them gives the same score.
    */
   private int score(StringBuffer secret, StringBuffer guess)
   {
      int i, j, exactMatches, colorMatches, colorCount;
      exactMatches = 0;
      for(i = 0; i < CODE_SIZE; i++) if(guess.charAt(i) == secret.charAt(i)) exactMatches++;
      colorMatches = 0;
      /* For each color, the smaller of its two counts is the number of matches regardless of position. */
      for(i = 1; i <= NUM_COLORS; i++)
      {
         int secrets = 0, guesses = 0;
         for(j = 0; j < CODE_SIZE; j++)
         {
            if(secret.charAt(j) == '0'+i) secrets++;
            if(guess.charAt(j) == '0'+i) guesses++;
         }
         if(secrets <= guesses) colorMatches += secrets;
         else                   colorMatches += guesses;
      }
      // colorMatches already counts the exact matches, so they are subtracted to leave only the
      // misplaced digits.
      return 10*exactMatches + (colorMatches - exactMatches); // tens + units
   }
   /**
    * True only for exactly four characters, each from '1' to '8'; "123" fails on length and "1290"
    * fails because of the 9 and the 0.
    */
   private static boolean codeValid(StringBuffer code)
   {
      boolean valid = (code.length() == CODE_SIZE);
      if(valid)
         for(int i = 0; i < CODE_SIZE; i++) if(code.charAt(i) < '1' || code.charAt(i) >  NUM_COLORS+'0') valid = false;
      return valid;
   }
   /**
    * Runs codemaker rounds: each calls searchForSecretCode and, after a win, offers another round,
    * repeating only on option 2. When the search ends without success it returns at once, printing
    * a message only if the starting code was valid, since searchForSecretCode already reports a
    * bad code.
    */
   void userMakesComputerBreaks()throws IOException
   {
      Menu codemakerMenu = new Menu("Codemaker Menu");
      codemakerMenu.addOption("Return to Play Menu");
      codemakerMenu.addOption("Play Codemaker again");
      MMInfo.mmText.displayItem("CodemakerRules");
      int userChoice;
      do
      {
         searchForSecretCode();
         if(secretCodeFound)
         {
            screen.println("\nCongratulations to me! I guessed correctly in "
                         + guessCount + (guessCount == 1 ? " guess." : " guesses."));
            pause();
            codemakerMenu.display();
            userChoice = codemakerMenu.getChoice();
            if     (userChoice == -1 || userChoice == 1){ screen.println("\nNow returning to Play Menu.\n"); pause();                          }
            else if(userChoice ==  2){ screen.println("\nOK. Choose your next secret code, write it down, and when you are ready ...\n"); pause(); }
         }
         else
         {
            if(randOK) { screen.println("Returning to Play Menu"); pause(); }
            return;
         }
      } while(userChoice == 2);
   }
   /**
    * Accepts two digits, each 0 to 4, that add up to at most 4, e.g. "22"; "32" fails the sum, and
    * "31" is rejected outright because with three digits exact the fourth can only be exact or
    * absent, never misplaced.
    */
   boolean scoreValid(StringBuffer score)
   {
      boolean valid = true;
      if(score.length() != 2) valid = false;
      else if(score.charAt(0) == '3' && score.charAt(1) == '1') valid = false;
      else if(score.charAt(0) < '0' || score.charAt(0) > '0'+CODE_SIZE) valid = false;
      else if(score.charAt(1) < '0' || score.charAt(1) > '0'+CODE_SIZE) valid = false;
      else if(score.charAt(0) - '0' + score.charAt(1) - '0' > CODE_SIZE) valid = false;
      return valid;
   }
   /**
    * Steps to the next code in base-8 counting with digits '1' to '8', index 3 changing fastest
    * and carries moving left; e.g. 1288 becomes 1311, and 8888 wraps to 1111.
    */
   void increment(StringBuffer guess)
   {
      guess.setCharAt(3, (char)(guess.charAt(3)+1)); 
      if(guess.charAt(3) > '0'+NUM_COLORS)
      {
         guess.setCharAt(3, (char)('0'+1)); 
         guess.setCharAt(2, (char)(guess.charAt(2)+1)); 
         if(guess.charAt(2) > '0'+NUM_COLORS)
         {
            guess.setCharAt(2, (char)('0'+1)); 
            guess.setCharAt(1, (char)(guess.charAt(1)+1)); 
            if(guess.charAt(1) > '0'+NUM_COLORS)
            {
               guess.setCharAt(1, (char)('0'+1)); 
               guess.setCharAt(0, (char)(guess.charAt(0)+1)); 
               if(guess.charAt(0) > '0'+NUM_COLORS)
               {
                  guess.setCharAt(0, (char)('0'+1));
               }
            }
         }
      }
   }
   /**
    * The inverse of increment, borrowing instead of carrying: 1311 becomes 1288, and 1111 wraps to
    * 8888.
    */
   void decrement(StringBuffer guess)
   {
      guess.setCharAt(3, (char)(guess.charAt(3)-1)); 
      if(guess.charAt(3) < '0'+1)
      {
         guess.setCharAt(3, (char)('0'+NUM_COLORS)); 
         guess.setCharAt(2, (char)(guess.charAt(2)-1)); 
         if(guess.charAt(2) < '0'+1)
         {
            guess.setCharAt(2, (char)('0'+NUM_COLORS)); 
            guess.setCharAt(1, (char)(guess.charAt(1)-1)); 
            if(guess.charAt(1) < '0'+1)
            {
               guess.setCharAt(1, (char)('0'+NUM_COLORS)); 
               guess.setCharAt(0, (char)(guess.charAt(0)-1)); 
               if(guess.charAt(0) < '0'+1)
               {
                  guess.setCharAt(0, (char)('0'+NUM_COLORS));
               }
            }
         }
      }
   }
   /**
    * Searches for the user's code from a given or random start, offering only codes consistent
    * with every score so far. It stops on a score of 40, a failed score entry, ten guesses, or on
    * reaching both 1111 and 8888 without a 40, which is reported as the user having scored
    * incorrectly.
    */
   void searchForSecretCode()throws IOException
   {
      getRandomCode();
      if(randOK)
      {
         guesses[0] = new StringBuffer(randomCode.toString());
         guessCount = 1;
         if(trulyRandom) screen.println("OK, I'll use a random starting guess.");
         else screen.println("OK, I'll use the starting guess you've supplied.");
         pause();
         // A start at either end already counts as one end point, so the search then moves away
         // from it in a single direction.
         if(guesses[0].toString().equals(MIN_CODE) || guesses[0].toString().equals(MAX_CODE))
                                                   numEndPointsSeen = 1;
         else                                      numEndPointsSeen = 0;
         // String comparison matches numeric order for four-digit codes; with no end point seen,
         // getNextCandidate flips direction before its first step, so a start at or below 4444
         // first moves downward.
         if(guesses[0].toString().compareTo(MID_CODE) <= 0) direction = +1;
         else                                                direction = -1;
         boolean userScoredIncorrectly = false, outOfGuesses= false; // while conditions
         getUserScore();
         while(!secretCodeFound && scoreOK && !outOfGuesses && !userScoredIncorrectly)
         {
            getNextCandidate();
            // When the search hit an end with no consistent code, nothing new was offered, so no
            // score is asked for and the next pass tries the other side.
            if(okToOffer) getUserScore();
            outOfGuesses = guessCount == MAX_GUESSES;
            userScoredIncorrectly = (numEndPointsSeen == 2 && !secretCodeFound);
            if(outOfGuesses && !secretCodeFound) { MMInfo.mmText.displayItem("Apology"); }
            if(userScoredIncorrectly) { MMInfo.mmText.displayItem("Error: UserScoredIncorrectly"); }
         }
      }
      else
      {
         screen.println("\nError: Bad Random Code");
         screen.println("Returning to Play Menu");
         pause();
         secretCodeFound = false;
      }
   }
   /**
    * Shows guesses[guessCount-1] and reads its score in up to three tries; a valid score is stored
    * in scores[guessCount-1] as a number, so "21" becomes 21, and secretCodeFound turns true only
    * for 40.
    */
   void getUserScore()throws IOException
   {
      String in;
      int tries = 0;
      if(guessCount == 1) screen.println();
      // At guess 10 the space before # is dropped, so " #9" and "#10" take the same width.
      screen.print("My guess "+(guessCount==MAX_GUESSES ? "#" : " #")+guessCount+" is: "
                            +guesses[guessCount-1].toString()+"."+" Please enter my score: ");
      screen.flush();
      do
      {
         in = keyboard.readLine();
         tries++;
         scoreOK = scoreValid(new StringBuffer(in));
         if(!scoreOK && tries < MAX_RESPONSES)
         {
            screen.println();
            screen.print("Sorry! Invalid response. Please try again: ");
            screen.flush();
         }
      } while(!scoreOK && tries != MAX_RESPONSES);
      if(scoreOK)
      {
         if(tries > 1) screen.println();
         scores[guessCount-1] = 10*(in.charAt(0)-'0') + (in.charAt(1)-'0');
         secretCodeFound = scores[guessCount-1] == MAX_SCORE;
      }
      else
      {
         screen.println("Sorry! "
                      + "Only three attempts to enter a valid score are permitted.");
         secretCodeFound = false;
      }
   }
   /**
    * Finds the next code to offer by stepping from an earlier guess in the current direction until
    * a code fits every earlier score, or an end code is reached. While no end has been seen, it
    * flips direction on each call and restarts from the guess before the latest, so the search
    * widens on both sides of the start in turn. Once one end has been seen, it carries on from the
    * latest guess. A consistent candidate is appended to guesses and counted in guessCount.
    */
   void getNextCandidate()
   {
      StringBuffer newGuess = new StringBuffer("xxxx");
      if(numEndPointsSeen == 0)
      {
         direction = -direction;
         if (guessCount == 1) newGuess = new StringBuffer(guesses[0].toString());
         else                 newGuess = new StringBuffer(guesses[guessCount-2].toString());
      }
      if(numEndPointsSeen == 1) newGuess = new StringBuffer(guesses[guessCount-1].toString());
      boolean endPointBeingSeen; // do while condition
      do
      {
         if(direction == +1) increment(newGuess);
         if(direction == -1) decrement(newGuess);
         endPointBeingSeen = newGuess.toString().equals(MAX_CODE)
                          || newGuess.toString().equals(MIN_CODE);
         if(endPointBeingSeen) numEndPointsSeen++;
         okToOffer = true;  // candidate must be consistent with every score received so far
         for(int j=0; j<guessCount; j++)
         {
            // A candidate survives only if, were it the secret, each earlier guess would have
            // drawn exactly the score the user gave.
            if(score(newGuess,guesses[j]) != scores[j]) okToOffer = false;
         }
      } while(!(okToOffer || endPointBeingSeen));
      if(okToOffer) guesses[guessCount++] = new StringBuffer(newGuess.toString());
      // Reaching an end sends the next search back the other way.
      if(endPointBeingSeen) direction = -direction;
   }
}
