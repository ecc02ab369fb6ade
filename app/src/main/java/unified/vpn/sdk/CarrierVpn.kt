/*
 * Drives a remote VPN service through suspend calls. Start, restart and config updates each build
 * a session request with the switcher parameters reader, serialize it to a Bundle, and pass it to
 * the remote service. Start runs only from IDLE or ERROR and restart only from CONNECTED; any
 * other state throws WrongStateException. Start, restart and stop clear the manual connect
 * timestamp before doing anything else.
 */
package unified.vpn.sdk

import android.os.Bundle

internal class CarrierVpn(
    private val hydraVPN: RemoteVpnSuspend,
    private val credentialsRepository: CredentialsRepository,
    private val clientInfo: ClientInfo,
    private val configSource: UnifiedSdkConfigSource,
    private val switcherParametersReader: SwitcherParametersReader,
    private val vpnCredentialsSerializer: VpnCredentialsSerializer
) {

    suspend fun stop(sessionId: String) {
        // The timestamp is cleared before the remote stop, so it stays cleared even if the stop
        // call throws.
        configSource.updateManualConnectTs(0L)

        hydraVPN.stop(sessionId)
    }

    suspend fun start(config: SessionConfig) {
        // This runs before the state check, so a start that is rejected still clears the
        // timestamp.
        configSource.updateManualConnectTs(0L)

        // Only an idle or failed connection may be started
        checkState(arrayOf(VpnState.IDLE, VpnState.ERROR))
        return performStart(config)
    }

    /**
     * Reads the state once from the remote service. The message mentions start even when restart
     * is the caller.
     */
    private suspend fun checkState(states: Array<VpnState>) {
        val state: VpnState = hydraVPN.getState()

        if (!states.contains(state)) {
            throw WrongStateException("Wrong state to call start")
        }
    }

    private suspend fun performStart(config: SessionConfig) {
        // No credentials or protocol key are passed here, unlike updateConfig.
        val request = switcherParametersReader.createVpnSessionRequest(
            config = config,
            notificationInfo = null,
            clientInfo = clientInfo,
            vpnsdkVersion = "5.8.0", // FIXME it's hardcode
            credentials = null,
            protocolKey = null,
            reset = false,
            overrideConnectionLogin = false
        )

        // Saved before serialization and the remote start, so a failing start still leaves this
        // config recorded.
        configSource.saveLastStart(config, clientInfo)

        val bundle: Bundle = vpnCredentialsSerializer.sessionToBundle(request)

        hydraVPN.startVpn(bundle)
    }

    suspend fun getStartTimestamp(): Long? {
        return hydraVPN.getStartVpnTimestamp()
    }

    fun doNothing() {}

    suspend fun restart(config: SessionConfig) {
        configSource.updateManualConnectTs(0L)

        // Restart does not save the last start.
        checkState(arrayOf(VpnState.CONNECTED))
        val request = switcherParametersReader.createVpnSessionRequest(
            config = config,
            clientInfo = clientInfo,
            vpnsdkVersion = "5.8.0", // FIXME it's hardcode
            notificationInfo = null,
            credentials = null,
            protocolKey = null,
            reset = false,
            overrideConnectionLogin = false,
        )

        val bundle: Bundle = vpnCredentialsSerializer.sessionToBundle(request)

        hydraVPN.restartVpn(bundle)
    }

    suspend fun updateConfig(config: SessionConfig) {
        // No state check is made, so the update is sent in any state, with stored credentials and
        // overrideConnectionLogin set to true.
        val credentials = credentialsRepository.credentials()
        val request = switcherParametersReader.createVpnSessionRequest(
            config = config,
            clientInfo = clientInfo,
            vpnsdkVersion = "5.8.0", // FIXME it's hardcode
            notificationInfo = null,
            credentials = credentials,
            protocolKey = null,
            reset = false,
            overrideConnectionLogin = true,
        )
        hydraVPN.updateConfig(vpnCredentialsSerializer.sessionToBundle(request))
    }

    suspend fun startPerformanceTest(testId: String, testParams: String) {
        return hydraVPN.startPerformanceTest(testId, testParams)
    }

    suspend fun abortPerformanceTest() {
        return hydraVPN.abortPerformanceTest()
    }

    companion object {
        private val LOGGER = Logger.create("CarrierVPN")
    }
}
