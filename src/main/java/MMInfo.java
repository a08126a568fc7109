/*
 * Shows Mastermind background text chosen from an info menu, and owns mmText, the one text-item
 * collection that the game code also uses for its rules and messages. It is loaded from the
 * resource mm_textitems.txt when this class is first used.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class MMInfo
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
   public static TextItems mmText = new TextItems("mm_textitems.txt");
   /**
    * Repeats the menu until option 1 or -1; options 2 to 4 each print one text item by title, and
    * -1 also prints a goodbye and waits for Enter.
    */
   public static void getInfo()throws IOException
   {
      Menu infoMenu = new Menu("Mastermind Info");
      infoMenu.addOption("Return to Main Menu");
      infoMenu.addOption("Game overview");
      infoMenu.addOption("The original board game");
      infoMenu.addOption("How this program works");
      int userChoice;
      do
      {
         infoMenu.display();
         userChoice = infoMenu.getChoice();
         switch (userChoice)
         {
            case  2:   mmText.displayItem("GameInfo");    break;
            case  3:   mmText.displayItem("GameOrigins"); break;
            case  4:   mmText.displayItem("ProgramInfo"); break;
            case -1:
               screen.println("\nNow returning to main menu.\n"); pause();
         }
      } while((userChoice != -1) && (userChoice != 1));
   }
}
