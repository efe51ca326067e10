/*
 * Immutable progress value for the APK state, holding bytes received so far and the expected
 * total. Equality and hashing use both counts, so two snapshots with the same numbers are equal.
 */
package app.recipe;

public final class Downloading implements ApkState {
    public final long downloadedBytes;
    public final long totalBytes;

    /**
     * Stored as given. Nothing here checks that downloadedBytes stays within totalBytes.
     */
    public Downloading(long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Downloading otherData) {
            if (this.downloadedBytes != otherData.downloadedBytes) {
                return false;
            }
            return this.totalBytes == otherData.totalBytes;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(downloadedBytes);
        int h = result * 31;
        // Combines the two hashes as 31 * hash(downloadedBytes) + hash(totalBytes), the same
        // fields equals compares.
        return h + Long.hashCode(totalBytes);
    }

    @Override
    public final String toString() {
        return "Downloading(downloadedBytes=" + downloadedBytes + ", totalBytes=" + totalBytes + ")";
    }
}
