package datastore

/**
 * States of the data that SingleProcessDataStore maps into its data flow.
 */
internal sealed class State<out T>
