/*
 * Keeps an Android bound-service connection alive and hands callers a typed wrapper of its binder.
 * A background collector watches one shared state flow: whenever the state is null it unbinds,
 * then retries bindService every two seconds until the call succeeds, and marks the bind as
 * pending. The ServiceConnection callbacks store the mapped service on connect and reset the state
 * to null on disconnect or binding death, which starts a rebind. bind() suspends until a service
 * is present, while the doIf/getIf helpers act only on whatever is connected at that moment.
 */
package unified.vpn.sdk

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RemoteServiceSource<T : Any>(private val context: Context,
                                   private val mapper: RemoteServiceMapper<T>,
                                   private val actionOnConnect: ((service: T, fromBackend: Boolean) -> Unit),
                                   private val actionOnDisconnect: ((service: T) -> Unit)) {
    private val log = Logger.create("RemoteServiceSource")
    private val backGroundScope = CoroutineScope(Dispatchers.IO)
    /**
     * True until the first onServiceConnected finishes, so only the first connection reports
     * fromBackend as true to actionOnConnect.
     */
    private var firstConnect = true
    private val bindMutex = Mutex()
    /**
     * Null means unbound or disconnected and starts a rebind; success(null) means a bind is
     * pending; success(service) means connected. It starts at null, so the init collector binds at
     * once.
     */
    private val serviceConnection = MutableStateFlow<Result<T?>?>(value = null)

    private val connectionObj = object : ServiceConnection {

        override fun onBindingDied(name: ComponentName?) {
            log.verbose("onBindingDied for $this")
            super.onBindingDied(name)
            // getAndUpdate returns the previous value, so actionOnDisconnect gets the service that
            // was connected and is skipped when only a bind was pending.
            serviceConnection.getAndUpdate {
                null
            }?.getOrNull()?.also(actionOnDisconnect)
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            log.verbose("onServiceConnected for $this")
            val mapped = mapper.map(binder = service)
            serviceConnection.update {
                Result.success(mapped)
            }
            // Runs after the state update so doIfServiceAvailable sees the new service;
            // firstConnect is cleared only afterwards, so the first callback still receives true.
            doIfServiceAvailable(::invokeOnConnect)
            firstConnect = false
        }

        override fun onServiceDisconnected(name: ComponentName) {
            log.verbose("onServiceDisconnected for $this")
            serviceConnection.getAndUpdate {
                null
            }?.getOrNull()?.also(actionOnDisconnect)
        }

        private fun invokeOnConnect(service: T) {
            actionOnConnect.invoke(
                service,
                firstConnect
            )
        }
    }

    init {
        backGroundScope.launch {
            // collectLatest cancels a running retry loop when a new state arrives, for example a
            // connection landing during the delay.
            serviceConnection.collectLatest {
                if (it != null) {
                    return@collectLatest
                }

                // Drops any earlier binding before binding again; the failure on the first pass,
                // when nothing is bound yet, is ignored.
                runCatching {
                    context.unbindService(connectionObj)
                }

                val intent = Intent(
                    context,
                    mapper.service
                )
                // A false return from bindService means the bind was refused, so it is retried
                // every 2000 ms while the scope is active.
                while (isActive) {
                    if (context.bindService(
                            intent,
                            connectionObj,
                            Context.BIND_AUTO_CREATE
                        )
                    ) {
                        // Marks the bind as pending so the collector does not bind again until a
                        // disconnect resets the state to null; a connection that already arrived stays.
                        serviceConnection.update {
                            it ?: Result.success(null)
                        }
                        break
                    } else {
                        delay(timeMillis = 2000)
                    }
                }
            }
        }
    }

    /**
     * service supplies the Service class for the bind Intent; map turns the raw binder into T.
     */
    interface RemoteServiceMapper<T : Any> {
        val service: Class<out Service>
        fun map(binder: IBinder): T
    }

    /**
     * Both callbacks default to no-ops, so either one may be left unset.
     */
    class Builder<T : Any>(
        private val context: Context,
        private val mapper: RemoteServiceMapper<T>
    ) {
        private var actionOnDisconnect: ((service: T) -> Unit) = {
            // no-op
        }
        private var actionOnConnect: ((service: T, fromBackend: Boolean) -> Unit) = { _, _ ->
            // no-op
        }

        fun actionOnConnect(consumer: ((service: T, fromBackend: Boolean) -> Unit)): Builder<T> {
            this.actionOnConnect = consumer
            return this
        }

        fun actionOnDisconnect(consumer: ((service: T) -> Unit)): Builder<T> {
            this.actionOnDisconnect = consumer
            return this
        }

        fun build(): RemoteServiceSource<T> {
            return RemoteServiceSource(
                this.context,
                this.mapper,
                this.actionOnConnect,
                this.actionOnDisconnect
            )
        }
    }

    suspend fun bind(): Result<T> {
        bindMutex.withLock {
            // Fast path for an already connected service. The mutex stays held while waiting, so
            // later callers queue behind the first and then take this path.
            val cachedService = serviceConnection.value?.getOrNull()
            if (cachedService != null) {
                return Result.success(cachedService)
            }

            return suspendCancellableCoroutine { continuation ->
                val collector = backGroundScope.launch {
                    serviceConnection.collectLatest {
                        val service = it?.getOrNull()
                        // The isActive check stops a later emission from resuming the continuation
                        // a second time; once resumed, the collector ends.
                        if (service != null && continuation.isActive) {
                            continuation.resume(service)
                            this@launch.cancel()
                        }
                    }
                }
                // Cancelling the waiting caller also stops its collector, so it does not stay
                // running in backGroundScope.
                continuation.invokeOnCancellation { collector.cancel() }
            }.let { Result.success(it) }
        }
    }

    /**
     * Runs action only when a service is connected; any exception from action is logged and
     * swallowed.
     */
    fun doIfServiceAvailable(action: (service: T) -> Unit) {
        runCatching {
            serviceConnection.value?.getOrNull()?.also {
                action(it)
            }
        }.onFailure {
            log.error(
                e = it,
                message = "doIfServiceAvailable"
            )
        }
    }

    /**
     * Returns defaultValue when no service is connected, when action returns null, or when action
     * throws (the throw is logged).
     */
    fun <K> getIfServiceAvailable(
        defaultValue: K,
        action: (service: T) -> K?
    ): K {
        return runCatching {
            serviceConnection.value?.getOrNull()?.let {
                action(it)
            }
        }.onFailure {
            log.error(
                e = it,
                message = "getIfServiceAvailable"
            )
        }.getOrNull() ?: defaultValue
    }

    companion object {

        fun <T : Any> newBuilder(
            context: Context,
            mapper: RemoteServiceMapper<T>
        ): Builder<T> {
            return Builder(
                context, mapper
            )
        }
    }
}
