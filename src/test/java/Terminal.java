import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.function.Function;

/**
 * Test helper that stands in for the terminal: it takes System.in and System.out before any game
 * class opens its own reader and writer on them, and hands out one typed line per read.
 */
class Terminal extends InputStream
{
   private static ArrayDeque<String> typed = new ArrayDeque<String>();
   private static ByteArrayOutputStream shown = new ByteArrayOutputStream();
   private static byte[] line = new byte[0];
   private static int next = 0;
   /** Asked first at each read, with the screen so far; a line it gives is typed in place of the next queued one. */
   static Function<String,String> reply = screen -> null;
   static
   {
      System.setIn(new Terminal());
      System.setOut(new PrintStream(shown, true));
   }
   /** Queues the lines a user types next and clears the screen. */
   static void type(String... lines)
   {
      typed = new ArrayDeque<String>(Arrays.asList(lines));
      reply = screen -> null;
      shown.reset();
   }
   static String screen()
   {
      return shown.toString();
   }
   public int read(byte[] buffer, int offset, int length)throws IOException
   {
      if(next == line.length)
      {
         String answer = reply.apply(screen());
         if(answer == null && typed.isEmpty()) throw new IOException("No more input; screen:\n" + screen());
         line = ((answer != null ? answer : typed.remove()) + "\n").getBytes();
         next = 0;
      }
      int count = Math.min(length, line.length - next);
      System.arraycopy(line, next, buffer, offset, count);
      next += count;
      return count;
   }
   public int read()throws IOException
   {
      byte[] one = new byte[1];
      read(one, 0, 1);
      return one[0];
   }
}
