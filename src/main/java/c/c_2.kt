package c

import contracts.PermissionContract

/** The recordings screen's permission request: the media permissions, granted or not. */
class c_2 : PermissionContract()
