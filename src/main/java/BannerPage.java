import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * A banner text with blank lines above and below it, to fill one screen.
 */
public class BannerPage
{
   private static BufferedReader keyboard = new BufferedReader(new InputStreamReader(System.in));
   private static    PrintWriter screen = new PrintWriter(System.out, true);
   // I will use autoflush to get instant turnaround from PrintWriter
   private String banner;
   private int linesAbove,
               linesBelow;
   public BannerPage(String banner, int linesAbove, int linesBelow)
   {
      this.banner = banner;
      this.linesAbove = linesAbove;
      this.linesBelow = linesBelow;
   }
   public void display()
   {
      for(int i = 0; i < linesAbove; i++) screen.println();
      screen.print(banner);
      for(int i = 0; i < linesBelow; i++) screen.println();
   }
}
