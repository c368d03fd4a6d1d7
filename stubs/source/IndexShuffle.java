// Stand-in for the player engine's random shuffle order.
package source;

import java.util.ArrayList;
import java.util.Random;

public final class IndexShuffle {
    public final int[] indices;
    public final Random random;

    public IndexShuffle(int[] indices, Random random) {
        this.indices = indices;
        this.random = random;
    }

    public final IndexShuffle withAppended(int count) {
        ArrayList<Integer> order = new ArrayList<>();
        for (int index : this.indices) {
            order.add(index);
        }
        for (int i = 0; i < count; i++) {
            order.add(this.random.nextInt(order.size() + 1), this.indices.length + i);
        }
        int[] appended = new int[order.size()];
        for (int i = 0; i < appended.length; i++) {
            appended[i] = order.get(i);
        }
        return new IndexShuffle(appended, new Random(this.random.nextLong()));
    }
}
