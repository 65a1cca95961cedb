/*
 * Declares an empty FileDisplayFragmentX5 class with no members.
 */
package com.evratix.thinksnsplus.modules.chat.file

class FileDisplayFragmentX5
