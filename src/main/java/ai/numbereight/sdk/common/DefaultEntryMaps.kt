package ai.numbereight.sdk.common

/**
 * Read-only map of [NamedLooper]s by name.
 *
 * Every key is treated as present: a looper is created on first access to its name and kept for
 * later lookups.
 */
val map: Map<String, NamedLooper> = object : Map<String, NamedLooper> {
    // getValue only builds this default and never stores it, so get() has to insert it itself.
    private val loopers = mutableMapOf<String, NamedLooper>().withDefault { name -> NamedLooper(name, 1) }

    // all keys are valid keys - the backing map starts empty and creates items dynamically
    override fun containsKey(key: String): Boolean = true

    override fun containsValue(value: NamedLooper): Boolean = loopers.containsValue(value)

    override fun get(key: String): NamedLooper {
        if (!loopers.containsKey(key)) {
            // Storing the default means later lookups of the same name return this same looper,
            // not a new one.
            loopers[key] = loopers.getValue(key)
        }
        return loopers.getValue(key)
    }

    override fun isEmpty(): Boolean = loopers.isEmpty()

    // entries, keys, size and values cover only loopers created so far, even though containsKey is
    // true for every key.
    override val entries: Set<Map.Entry<String, NamedLooper>>
        get() = loopers.entries

    override val keys: Set<String>
        get() = loopers.keys

    override val size: Int
        get() = loopers.size

    override val values: Collection<NamedLooper>
        get() = loopers.values
}
