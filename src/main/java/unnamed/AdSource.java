/*
 * Holds one ad source's type string, fixed at construction and exposed only through its getter.
 */
package unnamed;

/**
 * 描述: 广告源
 */
public class AdSource {

    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
