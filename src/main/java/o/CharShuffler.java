package o;

public class CharShuffler
{

    // Chars whose mask bit equals bit fill the first four slots; the rest follow from slot four on.
    public static char[] reorder(long mask, char[] chars, int bit)
    {
        char[] rt = new char[chars.length];
        int left = 0;
        int right = 4;
        for (int i = 0; i < chars.length; i++)
        {
            // Once the tail is full, the rest go to the front slots; arrays shorter than four
            // leave zeros.
            if (((mask >>> i) & 1L) == bit && left < 4 || right >= rt.length)
            {
                rt[left] = chars[i];
                left++;
            }
            else
            {
                rt[right] = chars[i];
                right++;
            }
        }
        return rt;
    }

    public static final Object LOCK = new Object();
    public static int total = 0;
    public static int counter;

}
