package sk.bralaren.ccsi.control.app.data.api.dto

/**
 * Marks the classes that travel as JSON to and from the control server.
 */
interface JsonData
