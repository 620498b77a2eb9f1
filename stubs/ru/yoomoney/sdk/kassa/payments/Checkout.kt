// Stand-in for the YooKassa SDK's Checkout (served nowhere here); no checkout screen.
package ru.yoomoney.sdk.kassa.payments

import android.content.Intent
import java.math.BigDecimal

object Checkout {
    class TokenizationResult(val paymentToken: String?)

    /**
     * Unlike the SDK, this intent opens no checkout screen.
     */
    fun createTokenizeIntent(amount: BigDecimal, currency: String, customerId: String?) = Intent("ru.yoomoney.sdk.kassa.payments.TOKENIZE")
        .putExtra("amount", amount).putExtra("currency", currency).putExtra("customerId", customerId)

    fun createTokenizationResult(data: Intent) = TokenizationResult(data.getStringExtra("paymentToken"))
}
