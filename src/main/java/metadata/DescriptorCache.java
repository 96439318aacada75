/*
 * Bundles one extension registry with extensions keyed by declaration kind, each typed by the
 * descriptor it extends and by what it yields. Most kinds, compile-time constants included, yield
 * lists of annotations, while enum entries also have an extension that yields a single argument
 * value. All fields are final and are set once by the only constructor.
 */
package metadata;

import java.util.List;

import descriptor.AnnotationDescriptor;
import descriptor.ClassDescriptor;
import descriptor.ConstantDescriptor;
import descriptor.FunctionDescriptor;
import descriptor.MemberDescriptor;
import descriptor.ModuleDescriptor;
import descriptor.PackageDescriptor;
import descriptor.PropertyDescriptor;
import descriptor.TypeUsageDescriptor;

import message.ExtensionRegistry;
import message.MessageBase;

/**
 * Holds the extension registry and the extensions that carry annotations and values per kind of declaration.
 */
public class DescriptorCache {

    public final ExtensionRegistry resolver;
    public final MessageBase.Extension<ClassDescriptor, List<AnnotationDescriptor>> classAnnotations;
    public final MessageBase.Extension<FunctionDescriptor, List<AnnotationDescriptor>> functionAnnotations;
    public final MessageBase.Extension<PropertyDescriptor, List<AnnotationDescriptor>> propertyAnnotations;
    public final MessageBase.Extension<PropertyDescriptor, List<AnnotationDescriptor>> propertySetterAnnotations;
    public final MessageBase.Extension<MemberDescriptor, List<AnnotationDescriptor>> enumEntryAnnotations;
    public final MessageBase.Extension<MemberDescriptor, List<AnnotationDescriptor>> parameterAnnotations;
    public final MessageBase.Extension<MemberDescriptor, List<AnnotationDescriptor>> typeParameterAnnotations;
    public final MessageBase.Extension<MemberDescriptor, List<AnnotationDescriptor>> valueParameterAnnotations;
    public final MessageBase.Extension<MemberDescriptor, List<AnnotationDescriptor>> typeAliasAnnotations;
    public final MessageBase.Extension<MemberDescriptor, List<AnnotationDescriptor>> constructorAnnotations;
    public final MessageBase.Extension<ConstantDescriptor, List<AnnotationDescriptor>> compileTimeValues;
    /**
     * Unlike its neighbours, this extension yields one argument value rather than a list, so each
     * enum entry carries at most a single value through it.
     */
    public final MessageBase.Extension<MemberDescriptor, AnnotationDescriptor.Argument.Value> enumEntryValues;
    public final MessageBase.Extension<TypeUsageDescriptor, List<AnnotationDescriptor>> typeUsageAnnotations;
    public final MessageBase.Extension<PackageDescriptor, List<AnnotationDescriptor>> packageAnnotations;
    public final MessageBase.Extension<ModuleDescriptor, List<AnnotationDescriptor>> moduleAnnotations;

    /**
     * Arguments map to fields by position, with classAnnotations as the third; swapping two
     * arguments compiles, because every parameter is the raw Extension type, but stores the wrong
     * extension in each field.
     */
    public DescriptorCache(ExtensionRegistry resolver, MessageBase.Extension extension,
            MessageBase.Extension classAnnotations, MessageBase.Extension functionAnnotations,
            MessageBase.Extension propertyAnnotations, MessageBase.Extension enumEntryAnnotations,
            MessageBase.Extension parameterAnnotations, MessageBase.Extension typeParameterAnnotations,
            MessageBase.Extension compileTimeValues, MessageBase.Extension enumEntryValues,
            MessageBase.Extension typeUsageAnnotations, MessageBase.Extension packageAnnotations,
            MessageBase.Extension moduleAnnotations) {
        this.resolver = resolver;
        this.classAnnotations = classAnnotations;
        this.functionAnnotations = functionAnnotations;
        this.propertyAnnotations = propertyAnnotations;
        // The four extensions without a parameter are fixed at null, so code reading
        // propertySetterAnnotations, valueParameterAnnotations, typeAliasAnnotations or
        // constructorAnnotations must expect null.
        this.propertySetterAnnotations = null;
        this.enumEntryAnnotations = enumEntryAnnotations;
        this.parameterAnnotations = parameterAnnotations;
        this.typeParameterAnnotations = typeParameterAnnotations;
        this.valueParameterAnnotations = null;
        this.typeAliasAnnotations = null;
        this.constructorAnnotations = null;
        this.compileTimeValues = compileTimeValues;
        this.enumEntryValues = enumEntryValues;
        this.typeUsageAnnotations = typeUsageAnnotations;
        this.packageAnnotations = packageAnnotations;
        this.moduleAnnotations = moduleAnnotations;
    }
}
