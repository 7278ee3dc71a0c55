/*
 * Records one connection's slice of a download, from start offset up to but not including end
 * offset, plus how far it has got. It converts to ContentValues under the KEY_ column names for
 * storage, and sumDownloaded adds up progress across chunks.
 */
package unnamed;

import android.content.ContentValues;

import java.util.List;

public class ChunkInfo {
    public static final String KEY_ID = "id";
    public static final String KEY_CONNECTION_INDEX = "connectionIndex";
    public static final String KEY_START_OFFSET = "startOffset";
    public static final String KEY_CURRENT_OFFSET = "currentOffset";
    public static final String KEY_END_OFFSET = "endOffset";

    private int id;
    private int connectionIndex;

    private long startOffset;
    private long currentOffset;
    private long endOffset;

    /**
     * Each chunk adds currentOffset minus startOffset, e.g. chunks 0-100 at 60 and 100-200 at 130
     * give 60 + 30 = 90; an empty list gives 0 and a null list throws NullPointerException.
     */
    public static long sumDownloaded(List<ChunkInfo> list) {
        long sum = 0;
        for (ChunkInfo info: list) {
            long downloaded = info.getCurrentOffset() - info.getStartOffset();
            sum += downloaded;
        }

        return sum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getConnectionIndex() {
        return connectionIndex;
    }

    public void setConnectionIndex(int connectionIndex) {
        this.connectionIndex = connectionIndex;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);
        values.put(KEY_CONNECTION_INDEX, connectionIndex);
        values.put(KEY_START_OFFSET, startOffset);
        values.put(KEY_CURRENT_OFFSET, currentOffset);
        values.put(KEY_END_OFFSET, endOffset);

        return values;
    }

    @Override
    public String toString() {
        // Prints the half-open range as [start, end), then the current offset.
        return FormatUtils.formatString(
                "id[%d] index[%d] range[%d, %d) current offset(%d)",
                id,
                connectionIndex,
                startOffset,
                endOffset,
                currentOffset
        );
    }
}
