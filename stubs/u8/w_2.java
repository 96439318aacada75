// Stand-in: Firebase components' Qualified (a type with an optional qualifier annotation) under its shrunk name.
package u8;

public final class w_2<T> {
    public final Class<?> qualifier;
    public final Class<T> type;

    public w_2(Class<?> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
