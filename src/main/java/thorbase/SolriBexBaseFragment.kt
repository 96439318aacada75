package thorbase

import app.di2.InjectingFragment

/** Base of the key activation screen: the shared injecting fragment. */
abstract class SolriBexBaseFragment : InjectingFragment()
