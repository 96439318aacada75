/*
 * Models every request and result that passes through the bridge as a sealed hierarchy, so a
 * `when` over BridgeMessage can cover all cases without an else branch. Subtypes with input carry
 * it as strings or a Pbkdf2Input. Cases with no input are singleton objects. Every instance gets a
 * random requestId from the base class, but each subtype's equals and hashCode look only at its
 * own payload fields and its exact type. Two messages with the same payload therefore compare
 * equal even though their ids differ. Failure wraps an optional throwable.
 */
package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.Pbkdf2Input
import java.util.UUID

/**
 * Each subtype's equals first checks `other !is <Subtype>`. A message therefore never equals a
 * message of another subtype, even when both hold identical strings, as HashEmailEvent and
 * HashDataEvent can.
 */
sealed class BridgeMessage {
    /**
     * Unique identifier for the request.
     */
    val requestId: String = UUID.randomUUID().toString()

    /**
     * The only message whose input may be null. The equality and hash below treat a null
     * mnemonicWords as an ordinary value.
     */
    class GenerateEntropy(val mnemonicWords: String?) : BridgeMessage() {
        override fun toString(): String {
            return "GenerateEntropy(mnemonicWords=$mnemonicWords)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenerateEntropy) return false

            // Kotlin's `!=` on nullable Strings is null-safe. Two null mnemonicWords count as
            // equal, and null never equals a non-null string.
            if (mnemonicWords != other.mnemonicWords) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field hashes to 0, which stays consistent with equals: two instances holding
            // null are equal and both hash to 0.
            return mnemonicWords?.hashCode() ?: 0
        }
    }

    class GenerateShares(val entropy: String) : BridgeMessage() {
        override fun toString(): String {
            return "GenerateShares(entropy=$entropy)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenerateShares) return false

            if (entropy != other.entropy) return false

            return true
        }

        override fun hashCode(): Int {
            return entropy.hashCode()
        }
    }

    /**
     * A singleton with no payload, so reference identity already decides equality. The type check
     * in equals only repeats that.
     */
    object GeneratePasswordShareSalt : BridgeMessage() {
        override fun toString(): String {
            return "GeneratePasswordShareSalt"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GeneratePasswordShareSalt) return false


            return true
        }

        override fun hashCode(): Int {
            // A fixed constant, so the hash is the same on every run of the process, unlike the
            // default identity hash. It still agrees with equals because only one instance exists.
            return -1417455308
        }
    }

    object GenerateShareEmailSalt : BridgeMessage() {
        override fun toString(): String {
            return "GenerateShareEmailSalt"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenerateShareEmailSalt) return false

            return true
        }

        override fun hashCode(): Int {
            // Like the other object subtypes, it returns a distinct fixed constant in place of an
            // identity hash.
            return 601497209
        }

    }

    object GenerateSharePlatformSalt : BridgeMessage() {
        override fun toString(): String {
            return "GenerateSharePlatformSalt"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenerateSharePlatformSalt) return false

            return true
        }

        override fun hashCode(): Int {
            return -1185369694
        }
    }

    /**
     * Equality and hash both delegate to Pbkdf2Input's own equals and hashCode. Two messages count
     * as equal by value only if Pbkdf2Input defines equality that way.
     */
    class ComputePasswordShareKey(val pbkdf2Key: Pbkdf2Input) : BridgeMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComputePasswordShareKey) return false
            if (pbkdf2Key != other.pbkdf2Key) return false
            return true
        }

        override fun hashCode(): Int {
            return pbkdf2Key.hashCode()
        }

        override fun toString(): String {
            return "ComputePasswordShareKey(toPBKDF2=$pbkdf2Key)"
        }
    }

    /**
     * Carries a message and a secret string. Both fields must match for equality.
     */
    class EncryptPasswordShare(val message: String, val secret: String) : BridgeMessage() {
        override fun toString(): String {
            return "EncryptPasswordShare(message=$message, secret=$secret)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EncryptPasswordShare) return false

            if (message != other.message) return false
            if (secret != other.secret) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the field hashes as `31*h(message)+h(secret)`, wrapping on Int overflow. For
            // example, hashes 2 and 5 give `31*2+5 = 67`, while swapped fields give `31*5+2 =
            // 157`, so field order affects the result.
            var result = message.hashCode()
            result = 31 * result + secret.hashCode()
            return result
        }
    }


    /**
     * Holds a value and a secret. It has the same shape as DecryptServerShare, but the two are
     * never equal to each other because of the type check.
     */
    class DecryptShare(val value: String, val secret: String) : BridgeMessage() {
        override fun toString(): String {
            return "DecryptShare(value=$value, secret=$secret)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DecryptShare) return false

            if (value != other.value) return false
            if (secret != other.secret) return false

            return true
        }

        override fun hashCode(): Int {
            // The same two-field `31*a+b` combination as the other pairs, applied in the order
            // value, then secret.
            var result = value.hashCode()
            result = 31 * result + secret.hashCode()
            return result
        }
    }

    class DecryptServerShare(val value: String, val secret: String) : BridgeMessage() {
        override fun toString(): String {
            return "DecryptServerShare(value=$value, secret=$secret)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Rejects a DecryptShare with identical fields, keeping the two decryption requests
            // apart in sets and maps.
            if (other !is DecryptServerShare) return false

            if (value != other.value) return false
            if (secret != other.secret) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + secret.hashCode()
            return result
        }
    }

    /**
     * Pairs an address with a signature. Both strings must match for equality.
     */
    class ComputeKeysForAddress(val address: String, val signature: String) : BridgeMessage() {
        override fun toString(): String {
            return "ComputeKeys(address=$address, signature=$signature)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComputeKeysForAddress) return false

            if (address != other.address) return false
            if (signature != other.signature) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, address hash 1 and signature hash 0 give 31.
            var result = address.hashCode()
            result = 31 * result + signature.hashCode()
            return result
        }
    }

    /**
     * Carries one string to hash. HashPlatformUserIdEvent and HashDataEvent have the same field,
     * and only the class tells the three requests apart.
     */
    class HashEmailEvent(val dataToHash: String) : BridgeMessage() {

        override fun toString(): String {
            return "HashEmailEvent(dataToHash=$dataToHash)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HashEmailEvent) return false

            if (dataToHash != other.dataToHash) return false

            return true
        }

        override fun hashCode(): Int {
            return dataToHash.hashCode()
        }
    }

    class HashPlatformUserIdEvent(val dataToHash: String) : BridgeMessage() {

        override fun toString(): String {
            return "HashPlatformUserIdEvent(dataToHash=$dataToHash)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HashPlatformUserIdEvent) return false

            if (dataToHash != other.dataToHash) return false

            return true
        }

        override fun hashCode(): Int {
            return dataToHash.hashCode()
        }
    }

    class HashDataEvent(val dataToHash: String) : BridgeMessage() {

        override fun toString(): String {
            return "HashDataEvent(dataToHash=$dataToHash)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HashDataEvent) return false

            if (dataToHash != other.dataToHash) return false

            return true
        }

        override fun hashCode(): Int {
            return dataToHash.hashCode()
        }
    }

    /**
     * Carries an entropy string. GetPrivateKey and HashGeneratedEntropy hold the same payload
     * type, but a GetPrivateKey never equals a HashGeneratedEntropy.
     */
    class GetPrivateKey(val entropy: String) : BridgeMessage() {
        override fun toString(): String {
            return "GetPrivateKey(entropy=$entropy)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetPrivateKey) return false

            if (entropy != other.entropy) return false

            return true
        }

        override fun hashCode(): Int {
            return entropy.hashCode()
        }
    }

    class HashGeneratedEntropy(val entropy: String) : BridgeMessage() {
        override fun toString(): String {
            return "HashGeneratedEntropy(entropy=$entropy)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HashGeneratedEntropy) return false

            if (entropy != other.entropy) return false

            return true
        }

        override fun hashCode(): Int {
            return entropy.hashCode()
        }
    }

    /**
     * One of four messages that wrap a single Pbkdf2Input. Each is equal only to an instance of
     * its own class with an equal input.
     */
    class ComputeShareSecret(val pbkdf2Key: Pbkdf2Input) : BridgeMessage() {
        override fun toString(): String {
            return "ComputeShareSecret(toPBKDF2=$pbkdf2Key)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComputeShareSecret) return false

            if (pbkdf2Key != other.pbkdf2Key) return false

            return true
        }

        override fun hashCode(): Int {
            return pbkdf2Key.hashCode()
        }
    }

    class ComputeShareEmailKey(val pbkdf2Key: Pbkdf2Input) : BridgeMessage() {
        override fun toString(): String {
            return "ComputeShareEmailKey(toPBKDF2=$pbkdf2Key)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComputeShareEmailKey) return false

            if (pbkdf2Key != other.pbkdf2Key) return false

            return true
        }

        override fun hashCode(): Int {
            return pbkdf2Key.hashCode()
        }
    }

    /**
     * Its hash is exactly `pbkdf2Key.hashCode()`, the same as the other Pbkdf2Input wrappers.
     * Instances of different classes with the same input share a hash but are not equal.
     */
    class ComputeServerShareSecret(val pbkdf2Key: Pbkdf2Input) : BridgeMessage() {
        override fun toString(): String {
            return "ComputeServerShareSecret(toPBKDF2=$pbkdf2Key)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComputeServerShareSecret) return false

            if (pbkdf2Key != other.pbkdf2Key) return false

            return true
        }

        override fun hashCode(): Int {
            return pbkdf2Key.hashCode()
        }
    }

    class ComputeSharePlatformKey(val pbkdf2Key: Pbkdf2Input) : BridgeMessage() {
        override fun toString(): String {
            return "ComputeSharePlatformKey(toPBKDF2=$pbkdf2Key)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComputeSharePlatformKey) return false

            if (pbkdf2Key != other.pbkdf2Key) return false

            return true
        }

        override fun hashCode(): Int {
            return pbkdf2Key.hashCode()
        }
    }

    /**
     * Carries a message and a secret. EncryptSharePlatform and EncryptPasswordShare have the same
     * two fields but are distinct types.
     */
    class EncryptShareEmail(val message: String, val secret: String) : BridgeMessage() {
        override fun toString(): String {
            return "EncryptShareEmail(message=$message, secret=$secret)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EncryptShareEmail) return false

            if (message != other.message) return false
            if (secret != other.secret) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + secret.hashCode()
            return result
        }
    }

    class EncryptSharePlatform(val message: String, val secret: String) : BridgeMessage() {
        override fun toString(): String {
            return "EncryptSharePlatform(message=$message, secret=$secret)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EncryptSharePlatform) return false

            if (message != other.message) return false
            if (secret != other.secret) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + secret.hashCode()
            return result
        }
    }

    /**
     * The only message with three inputs. All three must match for two instances to be equal.
     */
    class RecoverUserEntropy(val decodedShare: String, val decryptedServerShare: String, val serverEntropyHash: String) :
        BridgeMessage() {
        override fun hashCode(): Int {
            // Nests the combination as `31*(31*h1+h2)+h3`. For example, field hashes 1, 2 and 3
            // give `31*(31+2)+3 = 1026`.
            var result = decodedShare.hashCode()
            result = 31 * result + decryptedServerShare.hashCode()
            result = 31 * result + serverEntropyHash.hashCode()
            return result
        }

        override fun toString(): String {
            return "RecoverUserEntropy(decodedShare=$decodedShare, decryptedServerShare=$decryptedServerShare, serverEntropyHash=$serverEntropyHash)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecoverUserEntropy) return false

            if (decodedShare != other.decodedShare) return false
            if (decryptedServerShare != other.decryptedServerShare) return false
            if (serverEntropyHash != other.serverEntropyHash) return false

            return true
        }
    }


    /**
     * The throwable defaults to null, so `Failure()` is valid. Two such failures are equal and
     * both hash to 0.
     */
    class Failure(val throwable: Throwable? = null) : BridgeMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            // Compares with the throwable's own equals. For throwables that keep Object's
            // reference equality, two Failures match only when they wrap the same instance or both
            // wrap null.
            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            return throwable?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Failure(throwable=$throwable)"
        }
    }
}
