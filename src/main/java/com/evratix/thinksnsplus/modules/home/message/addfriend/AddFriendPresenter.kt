/*
 * Declares an empty class with no members or supertypes.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend

class AddFriendPresenter
