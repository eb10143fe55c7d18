package com.applovin.exoplayer2.i;

import android.widget.ToggleButton;

import albums.MediaSelectFragment;

import io.reactivex.functions.Consumer;

import models.Album;

import sas.gallery.R;

/**
 * A chosen album on the picker's grid: its media are shown, its name goes on the album toggle and the
 * album list closes.
 */
public final class AlbumChosenConsumer implements Consumer<Album> {
    public final MediaSelectFragment fragment;

    public AlbumChosenConsumer(MediaSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Album album) {
        fragment.getMediaAdapter().mediaList = album.media;
        fragment.getMediaAdapter().notifyDataSetChanged();
        ToggleButton toggle = fragment.requireActivity().findViewById(R.id.textAlbumName);
        String name = Album.ALL_MEDIA_ALBUM_NAME.equals(album.name) ? fragment.getString(R.string.camera_roll) : album.name;
        toggle.setTextOn(name);
        toggle.setTextOff(name);
        toggle.setChecked(false);
    }
}
