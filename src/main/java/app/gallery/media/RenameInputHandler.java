package app.gallery.media;

import app.helpers.TaskRunner;

public final class RenameInputHandler extends ni.l_2 implements mi.l_2<String, ai.r_2> {
    public final MediaAdapter owner;
    public final String path;

    @Override // mi.l_2
    public final ai.r_2 invoke(String str) {
        String str2 = str;
        ni.k_2.f(str2, "it");
        // The typed text becomes the target name for RenameAction, which is queued through
        // TaskRunner.runInBackground.
        TaskRunner.runInBackground(new RenameAction(this.owner, this.path, str2));
        return ai.r_2.a;
    }

    public RenameInputHandler(MediaAdapter aVar, String str) {
        super(1);
        this.owner = aVar;
        this.path = str;
    }
}
