package app.onboarding.complete

/** The injector of OnBoardingCompleteFragment, whose fragment has no injected fields: a marker the fragment component implements. */
interface AccountRepository
