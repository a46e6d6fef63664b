/*
 * Holds a QR number, its EMV code text and validity time, all as strings.
 */
package com.aldemex.activity.module.common.model.response

data class UnionQrcodeData(val qrNo: String, val emvQrCode: String, val qrValidTime: String)
