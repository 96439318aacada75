package p5

/** The injector of MpcActivity, whose activity has no injected fields: a marker the activity component implements. */
interface AccountRepository
