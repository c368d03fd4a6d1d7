// Stand-in for the player engine's metadata: the entries decoded from one buffer.
package media;

import java.util.List;

public final class MetadataGroup {
    public final MetadataEntry[] entries;

    public MetadataGroup(List<? extends MetadataEntry> entries) {
        this(entries.toArray(new MetadataEntry[0]));
    }

    public MetadataGroup(MetadataEntry... entries) {
        this.entries = entries;
    }
}
