/*
 * Bus event carrying one byte, whose decimal string also becomes its message.
 */
package com.ixlevio.common.eventbus

class ByteEvent(val value: Byte) : BaseEvent(value.toString())
