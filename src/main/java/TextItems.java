/*
 * Loads titled blocks of text from a resource file into a linked list and prints a block by title.
 * The file may start with any lines up to a line of forty equals signs. Each item is then a title
 * line, its text lines and a line of forty dashes, and a further equals line or end of file ends
 * the list. Each ItemNode points to a LineNode for its title, whose nextLine chain holds the text,
 * and displayItem walks that chain, pausing wherever a line of forty bangs appears. A main method
 * lets a user try files and titles at the console.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

class TextItems
{
    private static final String     FORTY_EQUALS = "========================================";
    private static final String     FORTY_DASHES = "----------------------------------------";
    private static final String      FORTY_BANGS = "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!";
    /* Those who want to "display an item" simply call contents.displayItem(item title). */
    public void displayItem(String wantedItem)throws IOException
    {
       // Linear search by exact, case-sensitive title; if titles repeat, the first one wins.
       ItemNode p; 
       for(p = itemList; p != null; p = p.nextItem)
          if (p.titleLine.lineText.equals(wantedItem)) break;
          
       // An unknown title prints an error and waits instead of throwing, so the caller carries on.
       if(p == null) { screen.println("\nError: <<"+wantedItem+">> not found.\n"); pause(0); return; }
       
       for(LineNode q = p.titleLine.nextLine; q != null; q = q.nextLine)
       {
          if(FORTY_BANGS.equals(q.lineText))                                // a line of bangs marks a pause
             pause(0);
          else
             screen.println(q.lineText);
       }
    }
    private class ItemNode
    {
       LineNode titleLine;
       ItemNode nextItem;
       public ItemNode()
       {
          titleLine = null;
          nextItem = null;
       }
    }
    private ItemNode itemList;
    private class LineNode
    {
       String lineText;
       LineNode nextLine;
       public LineNode()
       {
          lineText = "";
          nextLine = null;
       }
    }
    private static BufferedReader keyboard = new BufferedReader(new InputStreamReader(System.in));
    private static        PrintWriter screen = new PrintWriter(System.out, true);
    /**
     * Creating one without a file name ends the whole program with exit status 1.
     */
    TextItems()
    {
       itemList = null;
       screen.println("\n\n" + "Error: File name *must* be supplied when declaring\n" + 
                      "       a TextItems object, as in:\n" + 
                      "       TextItems myTextItems(\"text_item_file.dat\");\n\n" + 
                      "       Program is now terminating. \n");
       System.exit(1);
    }
    TextItems(String fileName)
    {
       // An IOException while loading is caught and ignored, keeping whatever items were linked so
       // far.
       try
       {
          // The name is resolved as a classpath resource relative to this class, not as a path on
          // disk.
          InputStream inStream = TextItems.class.getResourceAsStream(fileName);
          BufferedReader inFile = new BufferedReader(new InputStreamReader(inStream));
          // skip everything up to the first line of equals signs
          String line = inFile.readLine();
          while(!line.equals(FORTY_EQUALS)) line = inFile.readLine();
          // The head node is linked before any title is read, so items read before a later failure
          // stay reachable.
          ItemNode p = itemList = new ItemNode();
          line = inFile.readLine();
          // each item is a title line followed by text lines, ended by a line of dashes
          while(line != null && !line.equals(FORTY_EQUALS))
          {
             p.titleLine = new LineNode();
             p.titleLine.lineText = new String(line);
             // Text lines are copied until the dash line that closes the item, so each item needs
             // one.
             LineNode q = p.titleLine;
             String textLine = inFile.readLine();
             while(!textLine.equals(FORTY_DASHES))
             {
                q.nextLine = new LineNode();
                q = q.nextLine;
                q.lineText = new String(textLine);
                textLine = inFile.readLine();
             }
             q.nextLine = null;
             line = inFile.readLine();
             // A new node is added only when another title follows, so the list never ends in an
             // empty node.
             if(line != null && !line.equals(FORTY_EQUALS))
             {
                ItemNode next = new ItemNode();
                p.nextItem = next;
                p = next;
             }
          }
          p.nextItem = null;
          inFile.close();
       }
       catch(IOException e) {}
    }
    /**
     * A number of 0 prints the plain prompt; any other number is printed directly in front of it.
     */
    private static void pause(int number)throws IOException
    {
       if(number == 0)
          screen.print("Press Enter to continue ... ");
       else
          screen.print(number + "Press Enter to continue ... ");
       screen.flush();
       keyboard.readLine();
    }
    /**
     * Asks for a resource name and builds a TextItems from it, then shows items by title until an
     * empty line; it repeats until an empty file name, and any exception ends it with a printed
     * message.
     */
    public static void main(String args[])throws IOException
    {
       try
       {
          screen.println("\nThis program demonstrates use of the TextItems class to display \"text items\". \n" +
                         "Be sure that you know what a file of such items looks like, and that you have \n" +
                         "at least one available, before you attempt to use this program. ");
          screen.println("\n>>>>> Enter full name of file containing text items, \n>>>>> or just press Enter to quit:");
          String fileName = keyboard.readLine();
          while(fileName.length() != 0)
          {
             TextItems items = new TextItems(fileName);
             screen.println("\n===== Enter title of text item to display, or \n===== just press Enter to quit displaying items:");
             String title = keyboard.readLine();
             while(title.length() != 0)
             {
                items.displayItem(title);
                screen.println("\n===== Enter title of text item to display, or \n===== just press Enter to quit displaying items:");
                title = keyboard.readLine();
             }
             screen.println("\n>>>>> Enter full name of file containing text items, \n>>>>> or just press Enter to quit:");
             fileName = keyboard.readLine();
          }
       }
       catch(Exception e)
       {
          System.out.println("Program terminating with error:\n" + e.toString());
       }
    }
}
