// Stand-in: kotlin-reflect's internal ClassDescriptor (descriptors.ClassDescriptor), which a merged lambda names as a type only.
package app.reflect.descriptors

interface ClassDescriptor
