/*
 * Shared plumbing: a process-wide locator that hands out objects by class, either a registered
 * singleton or one built by a registered factory, plus small services around it for events,
 * resources, app-supplied dependency specs, executors, processes and tracking. provide checks
 * singletons first and calls the factory only when none is registered, so registering a singleton
 * hides any factory for that class.
 */
package unified.vpn.sdk

import android.app.Application
import android.content.Context
import android.os.Build
import com.anchorfree.toolkit.clz.ClassSpec
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Process-wide registry: singletons by class, and factories that build an object from a map of
 * arguments (key "client" holds the ClientInfo).
 */
class DepsLocator private constructor() {

    fun interface Factory<T> {
        fun create(params: Map<String, Any>): T
    }

    /**
     * Both maps are keyed by the exact Class, so an object registered under a subtype is not found
     * when the supertype is requested. The concurrent maps let registration and lookup happen on
     * different threads.
     */
    private val singletons = ConcurrentHashMap<Class<*>, Any>()
    private val factories = ConcurrentHashMap<Class<*>, Factory<*>>()

    fun <T : Any> registerSingleton(clazz: Class<T>, instance: T) {
        // A second registration for the same class replaces the first.
        singletons[clazz] = instance
    }

    /** Registers candidate, or fallback when there is no candidate, and returns what it registered. */
    fun <T : Any> registerSingletonOr(clazz: Class<T>, candidate: T?, fallback: T): T =
        (candidate ?: fallback).also { registerSingleton(clazz, it) }

    fun <T : Any> registerFactory(clazz: Class<T>, factory: Factory<out T>) {
        factories[clazz] = factory
    }

    /**
     * Passes an empty map, so a factory that needs the "client" entry, such as
     * CarrierBackendFactory, throws when reached this way.
     */
    fun <T : Any> provide(clazz: Class<T>): T = provide(clazz, mutableMapOf())

    /** A registered singleton wins; otherwise the class's factory builds a new object from params. */
    fun <T : Any> provide(clazz: Class<T>, params: MutableMap<String, Any>): T {
        // clazz.cast checks the stored object's type and throws ClassCastException if it is not a
        // T.
        singletons[clazz]?.let { return clazz.cast(it)!! }
        val factory = factories[clazz] ?: throw IllegalStateException("Nothing registered for ${clazz.name}")
        // Nothing is cached, so each call that finds no singleton builds a new object.
        return clazz.cast(factory.create(params))!!
    }

    companion object {
        private val INSTANCE = DepsLocator()

        @JvmStatic
        fun instance(): DepsLocator = INSTANCE
    }
}

interface BusListener {
    fun onReceiveEvent(event: Any)
}

/** Delivers each posted event to every registered listener, on the posting thread. */
class EventBus(context: Context) {
    private val listeners = CopyOnWriteArrayList<BusListener>()

    fun register(listener: BusListener) {
        // addIfAbsent keeps a listener from being added twice, so it receives each event once.
        listeners.addIfAbsent(listener)
    }

    fun post(event: Any) {
        // Delivery iterates a snapshot of the list, so a listener registered during a post starts
        // with the next event. An exception from one listener stops delivery to the rest and
        // reaches the poster.
        listeners.forEach { it.onReceiveEvent(event) }
    }
}

/** Reads the app's raw resources by name. */
class ResourceReader(private val context: Context) {
    fun readRaw(name: String): String? {
        // getIdentifier returns 0 when no raw resource of that name exists, and that case maps to
        // null.
        val id = context.resources.getIdentifier(name, "raw", context.packageName)
        if (id == 0) return null
        // The whole resource is read as text in the platform default charset, which is UTF-8 on
        // Android, and use closes the stream.
        return context.resources.openRawResource(id).bufferedReader().use { it.readText() }
    }
}

/** Class specs the app may give in raw resource `unified_sdk_deps` (JSON); a missing one means the SDK's own. */
class DepsData(
    @SerializedName("key_value_storage") val keyValueStorageClassSpec: ClassSpec<KeyValueStorage>? = null,
    @SerializedName("okhttp_configurer") val okHttpConfigurer: ClassSpec<HttpClientConfigurer>? = null,
    @SerializedName("url_rotator_factory") val rotatorFactoryClassSpec: ClassSpec<UrlRotatorFactory>? = null,
    @SerializedName("notification_delegate") val notificationDelegate: ClassSpec<NotificationDelegate>? = null,
    @SerializedName("logger") val loggerClassSpec: ClassSpec<UnifiedLogDelegate>? = null,
)

class ExternalDepsProvider(private val resourceReader: ResourceReader, private val gson: Gson) {
    /**
     * A missing resource, or JSON that parses to null, gives a DepsData with every spec null.
     */
    fun read(): DepsData =
        resourceReader.readRaw(RESOURCE)?.let { gson.fromJson(it, DepsData::class.java) } ?: DepsData()

    companion object {
        const val RESOURCE = "unified_sdk_deps"
    }
}

object GsonFactory {
    private val GSON = Gson()

    @JvmStatic
    fun getGson(): Gson = GSON
}

object AndroidExtensions {
    /** The app's version name and version code. */
    @JvmStatic
    fun getAppVersion(context: Context): Pair<String, Long> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // A null versionName becomes an empty string. longVersionCode also carries the major
        // version code in its high 32 bits.
        return (info.versionName ?: "") to info.longVersionCode
    }
}

/** Tells the app's main process from the process the VPN service runs in, by process name. */
object ProcessUtils {
    /**
     * For a package named a.b, the main process is named a.b and the VPN process a.b:vpn.
     */
    private const val VPN_PROCESS_SUFFIX = ":vpn"

    @JvmStatic
    fun isMainProcess(context: Context): Boolean = processName(context) == context.packageName

    @JvmStatic
    fun isVpnProcess(context: Context): Boolean = processName(context) == context.packageName + VPN_PROCESS_SUFFIX

    /**
     * Before API 28 the name always falls back to the package name, so isMainProcess is then
     * always true and isVpnProcess always false.
     */
    private fun processName(context: Context): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() ?: context.packageName
        else context.packageName
}

/** An executor whose target can be swapped while callers keep the same object. */
class ProxyExecutor(@Volatile private var executor: Executor) : Executor {
    /**
     * Each command reads the volatile field once, so it goes wholly to either the old executor or
     * the new one.
     */
    override fun execute(command: Runnable) = executor.execute(command)

    fun setExecutor(executor: Executor) {
        this.executor = executor
    }
}

/** Runs each command at once on the calling thread. */
class DirectExecutor : Executor {
    /**
     * The command finishes before execute returns, and any exception it throws reaches the caller.
     */
    override fun execute(command: Runnable) = command.run()
}

class SdkInitProvider {
    companion object {
        @Volatile
        @JvmStatic
        var global: UnifiedSdkGlobal? = null
    }
}

/** Process-wide tracker; events go to the delegate set last. */
class Tracker private constructor() {
    @Volatile
    private var delegate: Telemetry? = null

    fun setTrackerDelegate(delegate: Telemetry) {
        this.delegate = delegate
    }

    fun track(event: EventBase) {
        // Events are dropped while no delegate has been set.
        delegate?.track(event)
    }

    companion object {
        @JvmField
        val INSTANCE = Tracker()
    }
}
