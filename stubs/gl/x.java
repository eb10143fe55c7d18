// Stand-in for a screen of the bundled SDK code (package gl, obfuscated, not served): the kind of
// app.gallery.directories.j1 that app.clicks.TabClickListener's last case is given.
package gl;

import app.gallery.directories.j1;

public class x extends j1 {
}
