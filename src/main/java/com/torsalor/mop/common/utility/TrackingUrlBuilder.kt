/*
 * Builds compact HS256-signed JWTs whose claims form a fixed nested request: id, app name, device
 * type and an imp list holding one native object. Both functions build the same structure. The
 * slots variant also puts a request entry and an ext object carrying the slot count into the
 * native object.
 */
package com.torsalor.mop.common.utility

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.impl.TextCodec

object TrackingUrlBuilder {
    fun createJwtToken(key: String): String {
        val headers = HashMap<String, Any>()
        headers["alg"] = "HS256"
        headers["typ"] = "JWT"

        val app = HashMap<String, Any>()
        app["name"] = "filmhub"

        val device = HashMap<String, Any>()
        device["devicetype"] = 1

        val aNative = HashMap<String, Any>()
        val arr = ArrayList<Any>()
        val imp = HashMap<String, Any>()
        imp["native"] = aNative
        arr.add(imp)

        val reqParam = HashMap<String, Any>()
        reqParam["id"] = ""
        reqParam["app"] = app
        reqParam["device"] = device
        reqParam["imp"] = arr

        val jwb = Jwts.builder()
        jwb.setHeader(headers)
        jwb.setClaims(reqParam)

        // The key must be a Base64 string, and its decoded bytes are the HMAC secret. The result
        // is the usual header.payload.signature string.
        return jwb.signWith(SignatureAlgorithm.HS256, TextCodec.BASE64.decode(key)).compact()
    }

    fun createJwtTokenWithSlots(key: String, slots: Int): String {
        val headers = HashMap<String, Any>()
        headers["alg"] = "HS256"
        headers["typ"] = "JWT"

        val app = HashMap<String, Any>()
        app["name"] = "filmhub"

        val device = HashMap<String, Any>()
        device["devicetype"] = 1

        val ext = HashMap<String, Any>()
        // For slots = 3, the native object becomes {"request": "", "ext": {"slots": 3}}.
        ext["slots"] = slots

        val aNative = HashMap<String, Any>()
        aNative["request"] = ""
        aNative["ext"] = ext

        val arr = ArrayList<Any>()

        val imp = HashMap<String, Any>()
        imp["native"] = aNative

        arr.add(imp)

        val reqParam = HashMap<String, Any>()
        reqParam["id"] = ""
        reqParam["app"] = app
        reqParam["device"] = device
        reqParam["imp"] = arr

        val jwb = Jwts.builder()
        jwb.setHeader(headers)
        jwb.setClaims(reqParam)

        return jwb.signWith(SignatureAlgorithm.HS256, TextCodec.BASE64.decode(key)).compact()
    }
}
