// Stand-in: the app's name for web3j's Credentials (an Ethereum key pair and its address).
package app.account

typealias EthereumAccount = org.web3j.crypto.Credentials
