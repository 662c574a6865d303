/*
 * Builds ASCII command payloads for string set and query commands, and parses the first value of a
 * query reply packet. A reply is read as text and cut into the part after "Y:" and the part after
 * "N:". The Y part becomes pairs with uppercase keys and the N part becomes a list of uppercase
 * keys, and both are packed into BleStringQueryResult.
 */
package com.selletec.alvalix.extension

import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil
import com.norrerix.tbitblesdk.protocol.Packet
import java.nio.charset.Charset
import java.util.Locale

object StringCommandHelper {
    private val charset = Charset.forName("ascii")
    fun createStringSetCommandValue(vararg keyValues: Pair<String, String>): Array<Byte> {
        // 构建命令字符串，以key=value格式，以分号分隔
        val commandStr = keyValues.joinToString(";") { "${it.first}=${it.second}" }
        // 转换为字节数组并返回
        return commandStr.toByteArray(charset).toTypedArray()
    }

    /**
     * Query payloads carry only names joined by semicolons, so ("A", "B") gives the bytes of
     * "A;B"; with no names the array is empty.
     */
    fun createStringQueryCommandValue(vararg params: String): Array<Byte> {
        val paramStr = params.joinToString(";")
        return paramStr.toByteArray(charset).toTypedArray()
    }

    /**
     * Only the first data entry of the packet is parsed; a packet with no data gives a result with
     * null raw text and empty collections.
     */
    fun parseStringQueryResult(packet: Packet): BleStringQueryResult {
        return parseQueryResponse(packet.getFirstValue())
    }

    private fun parseQueryResponse(value: ByteArray?): BleStringQueryResult {
        val raw = value?.let { String(it, charset) }
            ?: return BleStringQueryResult(null, emptyMap(), emptyList())
        val (successResponse, failResponse) = splitSuccessAndFailedResponse(raw)
        val keyValues = parseKeyValueResponse(successResponse)
        // The N part is split on commas; when it is empty the list holds one empty string, since
        // splitting "" yields [""].
        val failedKeys = failResponse
            .split(",")
            .map {
                it.trim().uppercase(Locale.getDefault())
            }
        // toMap keeps the last value when a key appears twice in the Y part.
        return BleStringQueryResult(
            raw,
            keyValues.toMap(),
            failedKeys
        )
    }

    private fun Packet.getFirstValue(): ByteArray? {
        val data = packetValue.data
        return if (data.isNotEmpty()) ByteUtil.byteArrayToUnBoxed(data[0].value) else null
    }

    /**
     * 解析返回的所有查询数据，包括Y:和N:两部分
     */
    private fun splitSuccessAndFailedResponse(response: String): Pair<String, String> {
        val successIndex = response.indexOf("Y:")
        val failIndex = response.indexOf("N:")
        // Only the first occurrence of each marker counts; a missing marker gives -1, which the
        // filter drops so that its section comes out empty.
        val indexList = listOf(successIndex, failIndex, response.length)
            .filter { it >= 0 }
            .sorted()
        // Each section runs from just after its marker to the next larger index: for
        // "Y:A=1,B=2N:C" the list is [0, 9, 12], so the Y part is substring(2, 9) = "A=1,B=2" and
        // the N part is substring(11, 12) = "C".
        val successStr = if (indexList.indexOf(successIndex) >= 0) {
            val startIndex = indexList[indexList.indexOf(successIndex)] + 2
            val endIndex = indexList[indexList.indexOf(successIndex) + 1]
            response.substring(startIndex, endIndex)
        } else ""

        val failStr = if (indexList.indexOf(failIndex) >= 0) {
            val startIndex = indexList[indexList.indexOf(failIndex)] + 2
            val endIndex = indexList[indexList.indexOf(failIndex) + 1]
            response.substring(startIndex, endIndex)
        } else ""
        return Pair(successStr, failStr)
    }

    /**
     * A comma fragment without "=" is appended to the preceding key's value, so "A=1,2,B=3" gives
     * ("A", "1,2") and ("B", "3"); fragments before the first key are dropped by the clear on a
     * new key.
     */
    private fun parseKeyValueResponse(response: String): List<Pair<String, String>> {
        val splitList = response.split(",")
        val result = mutableListOf<String>()
        val groupStack = mutableListOf<String>()
        var currentKey: String? = null
        for (value in splitList) {
            if (value.contains("=")) {
                currentKey?.let {
                    groupStack.add(0, it)
                    result.add(groupStack.joinToString(","))
                }
                groupStack.clear()
                currentKey = value
            } else {
                groupStack.add(value)
            }
        }
        // Flushes the last key, since no later key triggers its flush.
        currentKey?.let {
            groupStack.add(0, it)
            result.add(groupStack.joinToString(","))
        }
        // Entries that split on "=" into other than two parts, such as a value holding "=", are
        // dropped; keys are trimmed and uppercased, values only trimmed.
        return result.map {
            it.split("=")
        }.filter {
            it.size == 2
        }.map {
            Pair(it[0].trim().uppercase(Locale.getDefault()), it[1].trim())
        }
    }
}
