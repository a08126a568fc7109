/*
 * Runs the TextItems viewer on mm_textitems.txt, asks for one known title and one unknown title,
 * then presses Enter to quit.
 */
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class TextItemsTest
{
   @Test
   public void viewerShowsItemsByTitle()throws Exception
   {
      Terminal.type("mm_textitems.txt", "Apology", "NoSuchItem", "", "", "");
      TextItems.main(new String[0]);
      String screen = Terminal.screen();
      assertThat(screen, containsString("Sorry, I've used up all ten guesses without finding your code."));
      assertThat(screen, containsString("Error: <<NoSuchItem>> not found.\n\nPress Enter to continue ... "));
      // After the not-found error, the viewer must prompt for a title again.
      assertThat(screen.substring(screen.lastIndexOf("not found")), containsString(">>>>> or just press Enter to quit:"));
   }
}
