// Stand-in for Minecraft's namespaced id ("ns:path").
package net.minecraft.resources;

public class Identifier {
    private final String namespace, path;

    protected Identifier(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Accepts any characters, whereas Minecraft rejects invalid ones with an exception.
     */
    public static Identifier parse(String id) {
        int i = id.indexOf(':');
        return i < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, i), id.substring(i + 1));
    }

    @Override public boolean equals(Object o) { return o instanceof Identifier other && toString().equals(other.toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
