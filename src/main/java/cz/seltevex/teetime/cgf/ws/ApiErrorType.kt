/*
 * Three categories used by ApiError; only NETWORK gets a default message.
 */
package cz.seltevex.teetime.cgf.ws

enum class ApiErrorType {
    NETWORK,
    RUNTIME,
    CLIENT
}
