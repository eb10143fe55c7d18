// Stand-in for a screen of the bundled SDK code that the app's build moved into this package (obfuscated,
// not served): the listener its button tells (app.clicks.TabClickListener's last case).
package app.gallery.directories;

public class j1 {
    public a_2 Z;

    public interface a_2 {
        void e();
    }
}
