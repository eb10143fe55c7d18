package app.gallery.media;

import app.helpers.TaskRunner;

public final class RenameInputCallback extends ni.l_2 implements mi.l_2<String, ai.r_2> {
    public final MediaListPresenter owner;
    public final String $path;

    @Override // mi.l_2
    public final ai.r_2 invoke(String str) {
        String str2 = str;
        ni.k_2.f(str2, "it");
        // The typed text becomes the new folder name, and the rename is queued through
        // TaskRunner.runInBackground.
        TaskRunner.runInBackground(new ShowStatusAction(this.owner, this.$path, str2));
        return ai.r_2.a;
    }

    public RenameInputCallback(MediaListPresenter mediaListPresenter, String str) {
        super(1);
        this.owner = mediaListPresenter;
        this.$path = str;
    }
}
