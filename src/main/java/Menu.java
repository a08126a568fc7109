import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * A titled list of options numbered from 1 in the order added; getChoice gives the number chosen,
 * or -1 after three invalid responses.
 */
public class Menu
{
   private static BufferedReader keyboard = new BufferedReader(new InputStreamReader(System.in));
   private static    PrintWriter screen = new PrintWriter(System.out, true);
   // I will use autoflush to get instant turnaround from PrintWriter
   private static final int MAX_RESPONSES = 3;
   private String title;
   private ArrayList<String> options = new ArrayList<String>();
   public Menu(String title)
   {
      this.title = title;
   }
   public void addOption(String option)
   {
      options.add(option);
   }
   public void display()
   {
      screen.println("\n" + title + "\n");
      for(int i = 0; i < options.size(); i++)
         screen.println("   " + (i+1) + ". " + options.get(i));
   }
   public int getChoice()throws IOException
   {
      screen.print("\nEnter the number of your choice: ");
      screen.flush();
      for(int tries = 1; tries <= MAX_RESPONSES; tries++)
      {
         String in = keyboard.readLine();
         int choice;
         try { choice = Integer.parseInt(in); }
         catch(NumberFormatException e) { choice = 0; }
         if(choice >= 1 && choice <= options.size()) return choice;
         if(tries < MAX_RESPONSES) { screen.print("Sorry!  Invalid response. Please try again: "); screen.flush(); }
      }
      screen.println("Sorry! Only three attempts to enter a valid choice are permitted.");
      return -1;
   }
}
