/*
 * Drives a Bluetooth lock and helmet lock over a serial-port style GATT service, using one shared
 * BluetoothClient kept in this object. Each command method runs the same chain: check the adapter,
 * scan, match a device by name and by the address derived from the mac argument, stop scanning,
 * connect, then write one frame built by BleCmd to the TX characteristic. Methods that need the
 * device's answer also subscribe to the RX characteristic before writing, and they drop that
 * subscription through unNotify once a notification arrives. getClient must have been called
 * first, because every Bluetooth call goes through mClient?. and does nothing while it is null.
 * Results are reported asynchronously through the callback: -2 when the adapter check fails, -1
 * for search, connect or write failures, otherwise a library status code or a value parsed by
 * BleUtil.
 */
package com.alvalix.xiaoanble

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS
import com.inuker.bluetooth.library.connect.options.BleConnectOptions
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.inuker.bluetooth.library.utils.BluetoothLog
import java.util.Arrays
import java.util.UUID

object ClientManager {


    /**
     * Shared client, null until getClient runs. Before that, the command methods still run the
     * adapter check and may report -2, but their search call is skipped and the callback is never
     * invoked.
     */
    var mClient: BluetoothClient? = null
    /**
     * Parsed lazily on first access. The service UUID is used with both characteristics; TX is
     * only written to and RX is only subscribed to.
     */
    val SERIAL_PORT_SERVICE_UUID: UUID by lazy {
        UUID.fromString("") }
    val SERIAL_PORT_CHARACTERISTIC_TX: UUID by lazy {
        UUID.fromString("") }
    val SERIAL_PORT_CHARACTERISTIC_RX: UUID by lazy {
        UUID.fromString("") }

    /**
     * Builds the client on the first call and returns that same instance afterwards. The context
     * is used only on the call that builds it; later calls ignore their argument.
     */
    fun getClient(context: Context?): BluetoothClient? {
        if (mClient == null) {
            // The null check is repeated inside the lock so that two threads that both saw null on
            // first use still construct only one client.
            synchronized(ClientManager::class.java) {
                if (mClient == null) {
                    mClient = BluetoothClient(context)
                }
            }
        }
        return mClient
    }

    /**
     * 开锁
     */
    fun openLock(mac: String?, callBack: BleCallBack) {
        // -2 is used only for this adapter check. Every later failure in this method is reported
        // as -1, and a finished write reports the library's write code.
        val valid = checkBluetoothValid()
        if (!valid) {
            callBack.result(-2)
            return
        }
        // Scan plan: three 3000 ms LE rounds, one 5000 ms classic round, then one 2000 ms LE
        // round. That is 3×3000 + 5000 + 2000 = 16000 ms of scanning before the search stops on
        // its own if no device matches.
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3)
            .searchBluetoothClassicDevice(5000)
            .searchBluetoothLeDevice(2000)
            .build()
        // The search runs asynchronously and openLock returns at once. The outcome reaches the
        // caller only through callBack, from one of the callbacks below.
        mClient?.search(request, object : SearchResponse {
            override fun onSearchStarted() {
                BluetoothLog.v("")
            }

            override fun onDeviceFounded(device: SearchResult) {
                // Only devices whose advertised name equals this constant are considered, and the
                // address test below narrows the match further.
                if (device.name == "") {
                    val address = device.address
                    // The mac argument goes through convertImeiToAddr before the comparison.
                    // String == is case-sensitive, so the converted form must match the scanned
                    // address character for character.
                    if (address == mac?.let { convertImeiToAddr(it) }) {
                        // The search is stopped before connecting. Otherwise repeated sightings of
                        // the same device during the rest of the scan would call onDeviceFounded
                        // again and start more connect attempts.
                        mClient?.stopSearch()
                        // The connection is tried up to 3 times with a 20 s timeout each, and
                        // service discovery up to 3 times with a 10 s timeout each. A dead device
                        // can therefore keep this step busy for well over a minute before -1 is
                        // reported.
                        val options = BleConnectOptions.Builder()
                            .setConnectRetry(3)
                            .setConnectTimeout(20000)
                            .setServiceDiscoverRetry(3)
                            .setServiceDiscoverTimeout(10000)
                            .build()
                        // code is the library status for the whole connect with its retries; only
                        // REQUEST_SUCCESS moves on to the write.
                        mClient?.connect(device.address, options) { code, profile ->
                            BluetoothLog.v("" + code)
                            if (code == REQUEST_SUCCESS) {
                                // Sends command byte ' ' (code 32) with an empty payload. The
                                // callback receives the write completion code, which confirms
                                // delivery of the frame and carries no reply from the lock.
                                mClient?.write(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_TX,
                                    BleCmd().buildCmd(' '.code.toByte(), byteArrayOf())
                                ) { writeCode ->
                                    callBack.result(writeCode)
                                }

                            } else {
                                callBack.result(-1)
                            }
                        }

                    }
                }

            }

            // Reports -1 whenever the library signals that the search has stopped.
            override fun onSearchStopped() {
                callBack.result(-1)
                BluetoothLog.v("")
            }

            // A cancelled search only logs and never calls the callback.
            override fun onSearchCanceled() {
                BluetoothLog.v("")
            }
        })

    }

    /**
     * 开锁
     */
    fun openLockHelmetWear(mac: String?, callBack: BleCallBack) {
        // Same adapter check, scan, match and connect chain as openLock; only the command frame
        // differs.
        val valid = checkBluetoothValid()
        if (!valid) {
            callBack.result(-2)
            return
        }
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3)
            .searchBluetoothClassicDevice(5000)
            .searchBluetoothLeDevice(2000)
            .build()
        mClient?.search(request, object : SearchResponse {
            override fun onSearchStarted() {
                BluetoothLog.v("")
            }

            override fun onDeviceFounded(device: SearchResult) {
                if (device.name == "") {
                    val address = device.address
                    if (address == mac?.let { convertImeiToAddr(it) }) {
                        mClient?.stopSearch()
                        val options = BleConnectOptions.Builder()
                            .setConnectRetry(3)
                            .setConnectTimeout(20000)
                            .setServiceDiscoverRetry(3)
                            .setServiceDiscoverTimeout(10000)
                            .build()
                        mClient?.connect(device.address, options) { code, profile ->
                            BluetoothLog.v("" + code)
                            if (code == REQUEST_SUCCESS) {
                                // Command byte 'J' (code 74) with an empty payload. As in
                                // openLock, only the write status is reported.
                                mClient?.write(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_TX,
                                    BleCmd().buildCmd('J'.code.toByte(), byteArrayOf())
                                ) { writeCode ->
                                    callBack.result(writeCode)
                                }

                            } else {
                                callBack.result(-1)
                            }
                        }
                    }
                }

            }

            // Reports -1 whenever the library signals that the search has stopped.
            override fun onSearchStopped() {
                callBack.result(-1)
                BluetoothLog.v("")
            }

            override fun onSearchCanceled() {
                BluetoothLog.v("")
            }
        })

    }

    /**
     * 关锁
     */
    fun closeLock(mac: String?, callBack: BleCallBack) {
        // Sends the same command byte as openLock (32). The difference is that the reported result
        // comes from the device's RX notification, not from the write status.
        val valid = checkBluetoothValid()
        if (!valid) {
            callBack.result(-2)
            return
        }
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3)
            .searchBluetoothClassicDevice(5000)
            .searchBluetoothLeDevice(2000)
            .build()
        mClient?.search(request, object : SearchResponse {
            override fun onSearchStarted() {
                BluetoothLog.v("")
            }

            override fun onDeviceFounded(device: SearchResult) {
                if (device.name == "") {
                    val address = device.address
                    if (address == mac?.let { convertImeiToAddr(it) }) {
                        mClient?.stopSearch()
                        val options = BleConnectOptions.Builder()
                            .setConnectRetry(3)
                            .setConnectTimeout(20000)
                            .setServiceDiscoverRetry(3)
                            .setServiceDiscoverTimeout(10000)
                            .build()
                        mClient?.connect(device.address, options) { code, profile ->
                            BluetoothLog.v("" + code)
                            if (code == REQUEST_SUCCESS) {
                                // The subscription is requested before the write so the reply to
                                // the command already has a listener.
                                mClient?.notify(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_RX,
                                    object : BleNotifyResponse {
                                        // onResponse only reports whether subscribing succeeded,
                                        // and only logs. A failed subscription leaves the callback
                                        // waiting unless the write fails.
                                        override fun onResponse(code: Int) {
                                            if (code == REQUEST_SUCCESS) {
                                                BluetoothLog.v("订阅通知成功")
                                            } else {
                                                BluetoothLog.v("")
                                            }
                                        }

                                        override fun onNotify(
                                            service: UUID,
                                            character: UUID,
                                            value: ByteArray
                                        ) {
                                            // 32 is the code of ' ', the command byte written
                                            // below, so this accepts only the reply to this
                                            // command. Any other first notification produces no
                                            // result.
                                            if (BleUtil.getResultCmd(value) == 32) {
                                                BluetoothLog.v("" + Arrays.toString(value))
                                                callBack.result(BleUtil.resolveResult(value))
                                            }
                                            // The subscription is dropped after the first
                                            // notification, whatever its command byte. The match
                                            // above required mac to be non-null, so mac!! holds on
                                            // this path.
                                            unNotify(mac!!)
                                        }
                                    })
                                // A successful write stays silent here because success is reported
                                // from onNotify. Only a failed write reports -1.
                                mClient?.write(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_TX,
                                    BleCmd().buildCmd(' '.code.toByte(), byteArrayOf())
                                ) { writeCode ->
                                    if (writeCode != REQUEST_SUCCESS) {
                                        callBack.result(-1)
                                    }
                                }
                            } else {
                                callBack.result(-1)
                            }
                        }

                    }
                }

            }

            // Reports -1 whenever the library signals that the search has stopped.
            override fun onSearchStopped() {
                callBack.result(-1)
                BluetoothLog.v("")
            }

            override fun onSearchCanceled() {
                BluetoothLog.v("")
            }
        })


    }

    /**
     * Follows closeLock's subscribe-then-write pattern with command 43 and a one-byte payload. The
     * result comes from the matching notification.
     */
    fun temporary(mac: String?, callBack: BleCallBack) {
        val valid = checkBluetoothValid()
        if (!valid) {
            callBack.result(-2)
            return
        }
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3)
            .searchBluetoothClassicDevice(5000)
            .searchBluetoothLeDevice(2000)
            .build()
        mClient?.search(request, object : SearchResponse {
            override fun onSearchStarted() {
                BluetoothLog.v("")
            }

            override fun onDeviceFounded(device: SearchResult) {
                if (device.name == "") {
                    val address = device.address
                    if (address == mac?.let { convertImeiToAddr(it) }) {
                        mClient?.stopSearch()
                        val options = BleConnectOptions.Builder()
                            .setConnectRetry(3)
                            .setConnectTimeout(20000)
                            .setServiceDiscoverRetry(3)
                            .setServiceDiscoverTimeout(10000)
                            .build()
                        mClient?.connect(device.address, options) { code, profile ->
                            BluetoothLog.v("" + code)
                            if (code == REQUEST_SUCCESS) {
                                mClient?.notify(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_RX,
                                    object : BleNotifyResponse {
                                        override fun onResponse(code: Int) {
                                            if (code == REQUEST_SUCCESS) {
                                                BluetoothLog.v("订阅通知成功")
                                            } else {
                                                BluetoothLog.v("")
                                            }
                                        }

                                        override fun onNotify(
                                            service: UUID,
                                            character: UUID,
                                            value: ByteArray
                                        ) {
                                            // 43 equals the command byte written below, so only
                                            // the reply to this command is turned into a result by
                                            // BleUtil.resolveResult.
                                            if (BleUtil.getResultCmd(value) == 43) {
                                                BluetoothLog.v("" + Arrays.toString(value))
                                                callBack.result(BleUtil.resolveResult(value))
                                            }
                                            // Unsubscribes after the first notification even when
                                            // its command byte is not 43, so a later reply would
                                            // not be seen.
                                            unNotify(mac!!)
                                        }
                                    })
                                // Frame with command 43 and payload [7]. Write failures report -1;
                                // success waits for the notification.
                                mClient?.write(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_TX,
                                    BleCmd().buildCmd(43.toByte(), byteArrayOf(7))
                                ) { writeCode ->
                                    if (writeCode != REQUEST_SUCCESS) {
                                        callBack.result(-1)
                                    }
                                }
                            } else {
                                callBack.result(-1)
                            }
                        }

                    }
                }

            }

            // Reports -1 whenever the library signals that the search has stopped.
            override fun onSearchStopped() {
                callBack.result(-1)
                BluetoothLog.v("")
            }

            override fun onSearchCanceled() {
                BluetoothLog.v("")
            }
        })


    }

    /**
     * 取消通知
     */
    fun unNotify(mac: String) {
        // Takes the raw mac and converts it again here. Callers therefore pass the same mac string
        // they gave the command method, not the converted address.
        mClient?.unnotify(
            convertImeiToAddr(mac),
            SERIAL_PORT_SERVICE_UUID,
            SERIAL_PORT_CHARACTERISTIC_RX
        ) { code ->
            if (code == REQUEST_SUCCESS) {
                BluetoothLog.v("取消通知成功")
            } else {
                BluetoothLog.v("")
            }
        }
    }

    /**
     * 打开头盔锁
     */
    fun openHelmetLock(mac: String?, callBack: BleCallBack) {
        // Same fire-and-report chain as openLock, but it sends the 'C' command with a payload
        // byte.
        val valid = checkBluetoothValid()
        if (!valid) {
            callBack.result(-2)
            return
        }
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3)
            .searchBluetoothClassicDevice(5000)
            .searchBluetoothLeDevice(2000)
            .build()
        mClient?.search(request, object : SearchResponse {
            override fun onSearchStarted() {
                BluetoothLog.v("")
            }

            override fun onDeviceFounded(device: SearchResult) {
                if (device.name == "") {
                    val address = device.address
                    if (address == mac?.let { convertImeiToAddr(it) }) {
                        mClient?.stopSearch()
                        val options = BleConnectOptions.Builder()
                            .setConnectRetry(3)
                            .setConnectTimeout(20000)
                            .setServiceDiscoverRetry(3)
                            .setServiceDiscoverTimeout(10000)
                            .build()
                        mClient?.connect(device.address, options) { code, profile ->
                            BluetoothLog.v("" + code)
                            if (code == REQUEST_SUCCESS) {
                                // 'C' (code 67) with payload [0]; closeHelmetLock sends the same
                                // byte with [1]. Only the write status is reported.
                                mClient?.write(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_TX,
                                    BleCmd().buildCmd('C'.code.toByte(), byteArrayOf(0))
                                ) { writeCode ->
                                    callBack.result(writeCode)
                                }

                            } else {
                                callBack.result(-1)
                            }
                        }

                    }
                }

            }

            // Here the log comes before the -1 report; the order makes no difference to the
            // caller.
            override fun onSearchStopped() {
                BluetoothLog.v("")
                callBack.result(-1)
            }

            override fun onSearchCanceled() {
                BluetoothLog.v("")
            }
        })
    }

    /**
     * 关闭头盔锁
     */
    fun closeHelmetLock(mac: String?, callBack: BleCallBack) {
        // Mirror of openHelmetLock; only the payload byte differs.
        val valid = checkBluetoothValid()
        if (!valid) {
            callBack.result(-2)
            return
        }
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3)
            .searchBluetoothClassicDevice(5000)
            .searchBluetoothLeDevice(2000)
            .build()
        mClient?.search(request, object : SearchResponse {
            override fun onSearchStarted() {
                BluetoothLog.v("")
            }

            override fun onDeviceFounded(device: SearchResult) {
                if (device.name == "") {
                    val address = device.address
                    if (address == mac?.let { convertImeiToAddr(it) }) {
                        mClient?.stopSearch()
                        val options = BleConnectOptions.Builder()
                            .setConnectRetry(3)
                            .setConnectTimeout(20000)
                            .setServiceDiscoverRetry(3)
                            .setServiceDiscoverTimeout(10000)
                            .build()
                        mClient?.connect(device.address, options) { code, profile ->
                            BluetoothLog.v("" + code)
                            if (code == REQUEST_SUCCESS) {
                                // 'C' (code 67) with payload [1]. The write completion code is
                                // handed straight to the callback.
                                mClient?.write(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_TX,
                                    BleCmd().buildCmd('C'.code.toByte(), byteArrayOf(1))
                                ) { writeCode ->
                                    callBack.result(writeCode)
                                }

                            } else {
                                callBack.result(-1)
                            }
                        }

                    }
                }

            }

            // Reports -1 whenever the library signals that the search has stopped.
            override fun onSearchStopped() {
                BluetoothLog.v("")
                callBack.result(-1)
            }

            // A cancelled search only logs and never calls the callback.
            override fun onSearchCanceled() {

                BluetoothLog.v("")
            }
        })
    }

    /**
     * Reports through BleCallBack2 with a BleHelmetBean. Failures use the one-argument form with
     * -2 or -1. Success uses 0 plus two values taken from the reply.
     */
    fun helmetLockStatus(mac: String?, callBack: BleCallBack2) {
        val valid = checkBluetoothValid()
        if (!valid) {
            callBack.result(BleHelmetBean(-2))
            return
        }
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3)
            .searchBluetoothClassicDevice(5000)
            .searchBluetoothLeDevice(2000)
            .build()
        mClient?.search(request, object : SearchResponse {
            override fun onSearchStarted() {
                BluetoothLog.v("")
            }

            override fun onDeviceFounded(device: SearchResult) {
                if (device.name == "") {
                    val address = device.address
                    if (address == mac?.let { convertImeiToAddr(it) }) {
                        mClient?.stopSearch()
                        val options = BleConnectOptions.Builder()
                            .setConnectRetry(3)
                            .setConnectTimeout(20000)
                            .setServiceDiscoverRetry(3)
                            .setServiceDiscoverTimeout(10000)
                            .build()
                        mClient?.connect(device.address, options) { code, profile ->
                            BluetoothLog.v("" + code)
                            if (code == REQUEST_SUCCESS) {
                                // Subscribes to RX before writing the 'A' query, as the other
                                // request/reply methods do. Unlike them, the notification below is
                                // not filtered by command byte.
                                mClient?.notify(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_RX,
                                    object : BleNotifyResponse {
                                        override fun onResponse(code: Int) {
                                            if (code == REQUEST_SUCCESS) {
                                                BluetoothLog.v("订阅通知成功")
                                            } else {
                                                BluetoothLog.v("")
                                            }
                                        }

                                        override fun onNotify(
                                            service: UUID,
                                            character: UUID,
                                            value: ByteArray
                                        ) {
                                            // The first notification is reported as success, with
                                            // indexes 0 and 1 of helmet6React's result. That
                                            // result needs at least two elements or indexing
                                            // throws. helmet6React is called again for each field
                                            // and each log line.
                                            callBack.result(
                                                BleHelmetBean(
                                                    0,
                                                    BleUtil.helmet6React(value)[0].toInt(),
                                                    BleUtil.helmet6React(value)[1].toInt()
                                                )
                                            )
                                            BluetoothLog.v("" + Arrays.toString(value))
                                            BluetoothLog.v("" + BleUtil.helmet6React(value)[0])
                                            BluetoothLog.v("" + BleUtil.helmet6React(value)[1])
                                            // Unsubscribes after this single notification, so each
                                            // status query handles exactly one reply.
                                            unNotify(mac!!)
                                        }

                                    })
                                // Query frame 'A' (code 65) with payload [0]. A failed write is
                                // reported as BleHelmetBean(-1); success waits for onNotify.
                                mClient?.write(
                                    device.address,
                                    SERIAL_PORT_SERVICE_UUID,
                                    SERIAL_PORT_CHARACTERISTIC_TX,
                                    BleCmd().buildCmd('A'.code.toByte(), byteArrayOf(0))
                                ) { writeCode ->
                                    if (writeCode != REQUEST_SUCCESS) {
                                        callBack.result(BleHelmetBean(-1))
                                    }

                                }

                            } else {
                                callBack.result(BleHelmetBean(-1))
                            }
                        }

                    }
                }

            }

            // Reports BleHelmetBean(-1) whenever the library signals that the search has stopped.
            override fun onSearchStopped() {
                BluetoothLog.v("")
                callBack.result(BleHelmetBean(-1))
            }

            override fun onSearchCanceled() {

                BluetoothLog.v("")
            }
        })
    }



    /**
     * Returns false only when an adapter exists and is disabled. A null default adapter passes
     * this check, and the command then goes on to mClient.
     */
    private fun checkBluetoothValid(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter == null || bluetoothAdapter.isEnabled
    }

}
