package ease.binder;

import android.os.Binder;

import java.util.List;

import ease.model.Photo;

/**
 * Hands a photo list to another screen of the same process inside an Intent's extras, without
 * copying it: both screens see the same list.
 */
public class PhotoListBinder extends Binder {

    private final List<Photo> photos;

    public PhotoListBinder(List<Photo> photos) {
        this.photos = photos;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
