/*
 * Entry point: shows a banner page and waits for Enter, then runs the main menu loop. The loop
 * hands off to the info screens or to a new game until Quit, or a -1 choice, ends the program.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class MastermindConApp
{
   private static   BufferedReader keyboard = new BufferedReader(new InputStreamReader(System.in));
   private static        PrintWriter screen = new PrintWriter(System.out, true);
   // I will use autoflush to get instant turnaround from PrintWriter
   private static void pause()throws IOException
   {
      screen.print("Press Enter to continue ... ");  // prompt user for input
      screen.flush();
      String junk = keyboard.readLine();
   }
   public static void main(String args[])throws IOException
   {
      // Each banner line gets the same leading indentation so the block appears centred as a
      // whole.
      String indentation = "                  ", 
             banner =              indentation + "     M A S T E R M I N D\n"
                     + indentation + "   A Guessing Game for Two\n"
                     + indentation + "             by\n"
                     + indentation + "Alex Sample and Someone Else\n"
                     + indentation + "          Team 00\n";
      BannerPage mmBanner = new BannerPage(banner,10,9);
      mmBanner.display();
      pause();
      Menu mainMenu = new Menu("Main Menu");
      mainMenu.addOption("Quit");
      mainMenu.addOption("Get information");
      mainMenu.addOption("Play Mastermind");
      int userChoice;
      do                                                 // command processor loop
      {
         mainMenu.display();
         userChoice = mainMenu.getChoice();
         switch (userChoice)
         {
            case  2:   MMInfo.getInfo();   break;
            // A new MMGame per visit only gives a fresh secretCodeFound; the other game fields are
            // static and shared across visits.
            case  3:   new MMGame().play();  break;
            // -1 falls through to the same exit message as Quit, and the loop condition ends on
            // either.
            case -1:
            case  1:
               screen.println("\nProgram now terminating.\n");
               pause();
         }
      } while((userChoice != -1) && (userChoice != 1));
   }
}
