package com.applovin.exoplayer2.a;

import java.util.List;

import albums.GalleryViewModel;

import io.reactivex.functions.Consumer;

import models.Album;
import models.Media;

/**
 * The picker's loaded media, handed to the view model as the camera roll album, so the grid shows it
 * as it shows a chosen album.
 */
public final class CameraRollMediaConsumer implements Consumer<List<Media>> {
    public final GalleryViewModel model;

    public CameraRollMediaConsumer(GalleryViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(List<Media> media) {
        model.albumClicks.onNext(new Album(Album.ALL_MEDIA_ALBUM_NAME, media));
    }
}
