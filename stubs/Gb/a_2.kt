// Stand-in: a Hilt entry-point marker of the activity-retained component, under its shrunk name.
package Gb

interface a_2
