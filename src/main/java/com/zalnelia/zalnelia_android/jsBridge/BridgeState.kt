/*
 * Represents the operation the bridge is working on as a sealed hierarchy. The variants are Idle,
 * recovering or creating an account from MpcAccountData and a password, computing keys from a
 * signature, and hashing. Idle and HashSocials are singleton objects. The other states carry their
 * inputs and compare and hash by those fields, so two separately built states with equal fields
 * are equal under `==`.
 */
package com.zalnelia.zalnelia_android.jsBridge

import app.account2.MpcAccountData

sealed class BridgeState {

    object Idle : BridgeState() {
        override fun toString(): String {
            return "Idle"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Idle) return false


            return true
        }

        override fun hashCode(): Int {
            // A fixed constant standing in for the identity hash. It is valid because Idle is the
            // only instance.
            return -399446083
        }
    }

    /**
     * Equality and hash rely partly on MpcAccountData's own equals and hashCode. The password must
     * also match exactly.
     */
    class RecoverAccount(val mpcAccountData: MpcAccountData, val password: String) : BridgeState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecoverAccount) return false

            if (mpcAccountData != other.mpcAccountData) return false
            if (password != other.password) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mpcAccountData.hashCode()
            result = 31 * result + password.hashCode()
            return result
        }

        override fun toString(): String {
            return "RecoverAccount(mpcAccountData=$mpcAccountData, password=$password)"
        }
    }

    /**
     * The same inputs as RecoverAccount plus optional mnemonic words. Because of the type check, a
     * CreateAccount never equals a RecoverAccount built from the same data.
     */
    class CreateAccount(val mpcAccountData: MpcAccountData, val password: String, val mnemonicWords: String?) :
        BridgeState() {
        override fun hashCode(): Int {
            var result = mpcAccountData.hashCode()
            result = 31 * result + password.hashCode()
            // A null mnemonicWords adds 0. For example, account hash 1 and password hash 2 give
            // `31*(31*1+2)+0 = 1023`.
            result = 31 * result + (mnemonicWords?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CreateAccount(mpcAccountData=$mpcAccountData, password=$password, mnemonicWords=$mnemonicWords)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateAccount) return false

            if (mpcAccountData != other.mpcAccountData) return false
            if (password != other.password) return false
            if (mnemonicWords != other.mnemonicWords) return false

            return true
        }
    }

    /**
     * Holds only a signature string. Equality and hash follow that string.
     */
    class ComputeKeys(val signature: String) : BridgeState() {
        override fun toString(): String {
            return "ComputeKeys(signature=$signature)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComputeKeys) return false

            if (signature != other.signature) return false

            return true
        }

        override fun hashCode(): Int {
            return signature.hashCode()
        }
    }

    /**
     * Holds the string to hash. Two Hash states with the same dataToHash are equal.
     */
    class Hash(val dataToHash: String) : BridgeState() {
        override fun toString(): String {
            return "Hash(dataToHash=$dataToHash)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Hash) return false

            if (dataToHash != other.dataToHash) return false

            return true
        }

        override fun hashCode(): Int {
            return dataToHash.hashCode()
        }
    }

    object HashSocials : BridgeState() {
        override fun toString(): String {
            return "HashSocials"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HashSocials) return false


            return true
        }

        /**
         * A fixed constant. It agrees with equals because HashSocials has a single instance.
         */
        override fun hashCode(): Int {
            return 694634927
        }
    }
}
