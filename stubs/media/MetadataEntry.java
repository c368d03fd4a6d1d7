// Stand-in for the player engine's metadata entry.
package media;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
}
