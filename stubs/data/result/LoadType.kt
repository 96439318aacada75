// Stand-in: the kind of load a Resource.Loading stands for (a paging-style load type).
package data.result

enum class LoadType { REFRESH, PREPEND, APPEND }
