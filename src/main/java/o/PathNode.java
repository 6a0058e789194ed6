package o;

import java.nio.file.Path;
import java.util.Iterator;

/**
 * Links a Path and an arbitrary value to a parent node. Parent, value and path are fixed at
 * construction. The child iterator starts as null and changes only through setChildIterator, so
 * callers can store and replace each node's child iteration state.
 */
public final class PathNode
{
    private final PathNode parent;
    private final Object value;
    private final Path path;
    private Iterator<PathNode> childIterator;

    public PathNode(Path path, Object value, PathNode parent)
    {
        this.path = path;
        this.value = value;
        this.parent = parent;
    }

    public final PathNode getParent()
    {
        return this.parent;
    }

    public final Object getValue()
    {
        return this.value;
    }

    public final Path getPath()
    {
        return this.path;
    }

    public final Iterator<PathNode> getChildIterator()
    {
        return this.childIterator;
    }

    public final void setChildIterator(Iterator<PathNode> iterator)
    {
        this.childIterator = iterator;
    }
}
